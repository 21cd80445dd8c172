package ixdavel.andriod.lanteza.core.data

sealed class RepoEvent {

    fun isIdeal() = this is RepoIdeal

    fun isLoading() = this is RepoLoading

    /**
     * A plain success and a success carrying data both count as success.
     */
    fun isSuccess() = this is RepoSuccess || this is RepoSuccessWithData<*>

    fun isError() = this is RepoError
}
