/*
 * Exposes the repository's app upgrade check as one callable use case; invoking it returns the
 * repository's Flow of upgrade info unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.appUpgrade

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.appUpgrade.model.AppUpgradeInfo
import ixdavel.andriod.lanteza.core.data.appUpgrade.AppUpgradeRepository

class GetAppVersionStatus(
    private val appUpgradeRepository: AppUpgradeRepository
) {
    suspend operator fun invoke(): Flow<AppUpgradeInfo> = appUpgradeRepository.checkAppUpgrade()
}
