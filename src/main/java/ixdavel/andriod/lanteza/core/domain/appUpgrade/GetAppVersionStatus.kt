package ixdavel.andriod.lanteza.core.domain.appUpgrade

import upgrade.UpgradeCheckResult
import ixdavel.andriod.lanteza.core.data.appUpgrade.AppUpgradeRepository

class GetAppVersionStatus(
    private val appUpgradeRepository: AppUpgradeRepository
) {
    /**
     * Delegates straight to the repository, with no caching or mapping here.
     */
    suspend operator fun invoke(): UpgradeCheckResult = appUpgradeRepository.checkAppUpgrade()
}
