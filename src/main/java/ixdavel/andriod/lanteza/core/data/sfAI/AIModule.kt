/*
 * Tells Dagger to supply AIRepositoryImpl wherever AIRepository is injected.
 */
package ixdavel.andriod.lanteza.core.data.sfAI

import dagger.Binds
import dagger.Module
import ixdavel.andriod.lanteza.core.domain.sfAI.AIRepository

@Module
abstract class AIModule {

    @Binds
    abstract fun bindAIRepository(
        aIRepositoryImpl: AIRepositoryImpl
    ): AIRepository

}
