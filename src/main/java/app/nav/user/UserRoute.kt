/*
 * Defines the user-area navigation destinations as singletons, each holding a route pattern whose
 * braces mark navigation arguments. The toPath builders put concrete values into those patterns,
 * and the ArgName members give the keys a destination uses to read them back. toString returns a
 * short label kept separate from the route.
 */
package app.nav.user

sealed class UserRoute(val route: String) {
    data object UsersRoute : UserRoute("USERS") {
        override fun toString(): String =
            "Listing"
    }
    data object AddUserRoute : UserRoute("ADD_USER/{newId}") {
        /**
         * Replaces {newId} with userId without any encoding, so "42" yields ADD_USER/42 and a
         * slash inside userId would add an extra segment.
         */
        fun toPath(userId: String) = route.replace("{newId}", userId)
        val newIdArgName: String = "newId"

        override fun toString(): String =
            "AddUser"
    }
    data object EditSelfUserRoute : UserRoute("EDIT_SELF_USER/{selfId}") {
        /**
         * This key must match the {selfId} placeholder; there is no toPath builder, so callers
         * fill it themselves.
         */
        fun getSelfIdArgName() = "selfId"

        override fun toString(): String =
            "EditSelfUser"
    }
    data object EditUserRoute : UserRoute("EDIT_USER/{id}") {
        fun toPath(userId: String) = route.replace("{id}", userId)
        fun getIdArgName() = "id"

        override fun toString(): String =
            "EditUser"
    }
    data object UserLicenseRoute : UserRoute("USER_LICENSE/license={license}/licenseName={licenseName}") {
        /**
         * Builds the path with a template instead of replace, so its literal segments must stay
         * identical to route; ("{}", "MIT") gives USER_LICENSE/license={}/licenseName=MIT.
         */
        fun toPath(licenseJson: String, licenseName: String) =
            "USER_LICENSE/license=$licenseJson/licenseName=$licenseName"

        val licenseName: String = "licenseName"
        val licenseArgName: String = "license"

        override fun toString(): String =
            "UserLicense"
    }
    data object AddUserDocumentRoute : UserRoute("ADD_USER_DOCUMENT") {
        override fun toString(): String =
            "AddUserDocument"
    }
    data object EditUserDocumentRoute : UserRoute("EDIT_USER_DOCUMENT/index={idx}/document={documentJson}") {
        /**
         * The two replaces run in order, so index 3 with "{}" gives
         * EDIT_USER_DOCUMENT/index=3/document={}, and any {idx} text inside documentJson stays
         * literal.
         */
        fun toPath(index: Int, documentJson: String) = route.replace("{idx}", index.toString())
            .replace("{documentJson}", documentJson)

        val indexArgName = "idx"
        val documentJsonArgName = "documentJson"

        override fun toString(): String =
            "EditUserDocument"
    }

    data object NavUserRoute : UserRoute("NAV_USER") {
        override fun toString(): String =
            "NavRoot"
    }
}
