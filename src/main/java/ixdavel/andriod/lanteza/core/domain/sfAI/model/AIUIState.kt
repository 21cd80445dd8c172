/*
 * Lists three screen states for capturing images and previewing them.
 */
package ixdavel.andriod.lanteza.core.domain.sfAI.model

enum class AIUIState {
    CAPTURE_IMAGE,
    CAPTURE_MORE_IMAGE,
    IMAGE_PREVIEW
}
