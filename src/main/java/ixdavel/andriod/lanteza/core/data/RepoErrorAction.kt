/*
 * Follow-up action an error event can request; NONE is the default.
 */
package ixdavel.andriod.lanteza.core.data

enum class RepoErrorAction {
    NONE,
    ODO_ERROR
}
