/*
 * Converts UserEntity to and from JSON objects whose keys differ from the property names, for
 * example "user_id" for userId and "allow_wo" for workorderEnabled. When reading, fromJson matches
 * each key by its index in a fixed name table and passes the value to the adapter for that type.
 * It clears one bit of an int mask per key it sees. If all 26 keys were present it calls the
 * constructor directly; otherwise it calls, by reflection, a constructor that takes the mask and
 * fills in defaults for the missing keys. toJson writes all 26 keys back in the same order.
 */
package ixdavel.andriod.lanteza.core.data.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * All the type adapters are looked up from the given Moshi instance once, here, and reused for
 * every read and write.
 */
internal class UserEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserEntity>() {
    /**
     * The position of each name in this table is the index that selectName returns. It is also the
     * `when` branch and the mask bit for that key, so reordering or inserting a name means
     * renumbering the branches and masks below to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id",
        "name", "email", "phone", "alternate_phone", "home_address", "role_id", "user_active",
        "manager_id", "manager_name", "org_id", "comments", "user_img", "license_info",
        "license_img", "additional_documents", "joining_date", "hourly_rate", "working_days",
        "starting_time", "ending_time", "currentUser", "action", "syncStatus", "group_ids",
        "allow_wo")

    /**
     * Used for the three required strings (userId, name, email). A JSON null can still come back
     * as null, which is why each use checks for it and throws. The last argument is the property
     * name that Moshi quotes in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "userId")

    /**
     * This is the same String type as above, kept as a separate field for the optional strings,
     * where a JSON null is accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    /**
     * Reads and writes the five primitive int properties: roleId, userActive, orgId, mAction and
     * workorderEnabled.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "roleId")

    /**
     * Passing the qualifier annotation makes Moshi return whichever adapter is registered for that
     * qualifier, not the plain LicenseInfo adapter.
     */
    private val nullableLicenseInfoAtIgnoreJsonArrayErrorAnnotationAdapter: JsonAdapter<LicenseInfo?> =
        moshi.adapter(LicenseInfo::class.java, setOf(IgnoreJsonArrayErrorAnnotation()),
            "licenseInfo")

    /**
     * Looks up a List<DocumentUser> adapter under both qualifier annotations together, so only an
     * adapter registered for that exact pair of qualifiers matches.
     */
    private val nullableListOfDocumentUserAtIgnoreJsonArrayErrorAnnotationAtJsonAdapterUserDocumentAnnotationAdapter: JsonAdapter<List<DocumentUser>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DocumentUser::class.java),
            setOf(
                IgnoreJsonArrayErrorAnnotation(),
                JsonAdapterUserDocumentAnnotation()
            ), "additionalDocumentUsers")

    /**
     * Uses the boxed Long type so that a JSON null for "joining_date" can be read as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "joiningDate")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "hourlyRate")

    /**
     * Backs the primitive currentUser flag; a JSON null for it is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "currentUser")

    private val syncStatusAdapter: JsonAdapter<SyncStatus> =
        moshi.adapter(SyncStatus::class.java, emptySet(), "syncStatus")

    /**
     * A List<String> adapter looked up under the same qualifier used for licenseInfo.
     */
    private val nullableListOfStringAtIgnoreJsonArrayErrorAnnotationAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            setOf(IgnoreJsonArrayErrorAnnotation()), "groupIds")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserEntity").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<UserEntity>? = null

    /**
     * Reads one JSON object. A key that appears twice keeps its last value. A JSON null for a
     * required property throws at once through Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): UserEntity {
        var userId: String? = null
        var name: String? = null
        var email: String? = null
        var phone: String? = null
        var alternatePhone: String? = null
        var homeAddress: String? = null
        // The primitive-typed properties start at 0 or false instead of null because they are
        // passed boxed to the reflective constructor, which cannot take null for a primitive
        // parameter; when the key is missing the constructor ignores this value and uses its
        // default.
        var roleId: Int? = 0
        var userActive: Int? = 0
        var managerId: String? = null
        var managerName: String? = null
        var orgId: Int? = 0
        var comments: String? = null
        var userImg: String? = null
        var licenseInfo: LicenseInfo? = null
        var licenseImg: String? = null
        var additionalDocumentUsers: List<DocumentUser>? = null
        var joiningDate: Long? = null
        var hourlyRate: BigDecimal? = null
        var workingDays: String? = null
        var startingTime: String? = null
        var endingTime: String? = null
        var currentUser: Boolean? = false
        var mAction: Int? = 0
        var syncStatus: SyncStatus? = null
        var groupIds: List<String>? = null
        var workorderEnabled: Int? = 0
        // Every bit starts set; bit i is cleared when the key at index i of options is read. A set
        // bit tells the defaults-aware constructor to use the property's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the value of an unknown key as well, so the reader stays positioned on
                    // the next name.
                    reader.skipValue()
                }
                0 -> {
                    // userId ("user_id") must not be null.
                    userId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userId", "user_id",
                                    reader)

                    // Index 0 clears bit 0: -1 (0xffffffff) becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // name ("name") must not be null.
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name",
                                    reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // email ("email") must not be null.
                    email = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email",
                                    reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // overrides any default with null.
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    alternatePhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    homeAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // roleId ("role_id") must not be null.
                    roleId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("roleId", "role_id",
                                    reader)

                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // userActive ("user_active") must not be null.
                    userActive = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userActive", "user_active",
                                    reader)

                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    managerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    managerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // orgId ("org_id") must not be null.
                    orgId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orgId", "org_id",
                                    reader)

                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    userImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // A JSON null or an absent key both leave licenseInfo null, but only an absent
                    // key leaves bit 13 set for the constructor's default.
                    licenseInfo = nullableLicenseInfoAtIgnoreJsonArrayErrorAnnotationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    licenseImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    additionalDocumentUsers =
                            nullableListOfDocumentUserAtIgnoreJsonArrayErrorAnnotationAtJsonAdapterUserDocumentAnnotationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    joiningDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // A JSON number is read as a BigDecimal by whatever adapter Moshi has
                    // registered for that type.
                    hourlyRate = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    workingDays = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    startingTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    endingTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    // currentUser ("currentUser") must not be null.
                    currentUser = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currentUser",
                                    "currentUser", reader)

                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    // mAction ("action") must not be null.
                    mAction = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mAction", "action",
                                    reader)

                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    // syncStatus ("syncStatus") must not be null.
                    syncStatus = syncStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("syncStatus",
                                    "syncStatus", reader)

                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    groupIds = nullableListOfStringAtIgnoreJsonArrayErrorAnnotationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    // workorderEnabled ("allow_wo") must not be null.
                    workorderEnabled = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("workorderEnabled",
                            "allow_wo", reader)

                    // Same operation as the hex masks above, written as a shift: it clears bit 25,
                    // giving 0xfdffffff.
                    mask0 = mask0 and (1 shl 25).inv()
                }
            }
        }
        // Fails if the reader is not at the end of the object; any trailing keys have already been
        // consumed by the loop.
        reader.endObject()

        // Reading all 26 keys clears bits 0–25 and leaves only bits 26–31 set, which is
        // 0xfc000000. For example, an object with only user_id, name and email leaves 0xfffffff8,
        // so it takes the reflective path.
        return if (mask0 == 0xfc000000.toInt()) {
            // The !! cannot fail here: every required key was read, and each read either produced
            // a non-null value or threw.
            UserEntity(
                userId = userId!!,
                name = name!!,
                email = email!!,
                phone = phone,
                alternatePhone = alternatePhone,
                homeAddress = homeAddress,
                roleId = roleId!!,
                userActive = userActive!!,
                managerId = managerId,
                managerName = managerName,
                orgId = orgId!!,
                comments = comments,
                userImg = userImg,
                licenseInfo = licenseInfo,
                licenseImg = licenseImg,
                additionalDocumentUsers = additionalDocumentUsers,
                joiningDate = joiningDate,
                hourlyRate = hourlyRate,
                workingDays = workingDays,
                startingTime = startingTime,
                endingTime = endingTime,
                currentUser = currentUser!!,
                mAction = mAction!!,
                syncStatus = syncStatus!!,
                groupIds = groupIds,
                workorderEnabled = workorderEnabled!!
            )
        } else {
            // The parameter list is the 26 property types in declaration order, then an int mask
            // and the marker type, which together select Kotlin's defaults-aware constructor. A
            // change to UserEntity's parameters must be mirrored here or the lookup throws
            // NoSuchMethodException.
            val localConstructor: Constructor<UserEntity> = this.constructorRef ?:
                    UserEntity::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        LicenseInfo::class.java, String::class.java, List::class.java,
                        Long::class.javaObjectType, BigDecimal::class.java, String::class.java,
                        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, SyncStatus::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Two threads racing here may each look up the constructor; both store an
                        // equal result.
                        this.constructorRef = it
                    }
            // The mask says which arguments to replace with defaults. The trailing null fills the
            // marker parameter, which only distinguishes this constructor's signature.
            localConstructor.newInstance(
                userId,
                name,
                email,
                phone,
                alternatePhone,
                homeAddress,
                roleId,
                userActive,
                managerId,
                managerName,
                orgId,
                comments,
                userImg,
                licenseInfo,
                licenseImg,
                additionalDocumentUsers,
                joiningDate,
                hourlyRate,
                workingDays,
                startingTime,
                endingTime,
                currentUser,
                mAction,
                syncStatus,
                groupIds,
                workorderEnabled,
                mask0, // constructor-mask
                null // default-constructor-marker
            )
        }
    }

    /**
     * Writes every property, including the nulls, under the same names that fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, value_: UserEntity?) {
        if (value_ == null) {
            // This adapter does not handle a null object itself; callers that need null support
            // must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as options. Reading this output back sees all 26
        // keys, so it takes the direct constructor path as long as the required values are
        // non-null.
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("alternate_phone")
        nullableStringAdapter.toJson(writer, value_.alternatePhone)
        writer.name("home_address")
        nullableStringAdapter.toJson(writer, value_.homeAddress)
        writer.name("role_id")
        intAdapter.toJson(writer, value_.roleId)
        writer.name("user_active")
        intAdapter.toJson(writer, value_.userActive)
        writer.name("manager_id")
        nullableStringAdapter.toJson(writer, value_.managerId)
        writer.name("manager_name")
        nullableStringAdapter.toJson(writer, value_.managerName)
        writer.name("org_id")
        intAdapter.toJson(writer, value_.orgId)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("user_img")
        nullableStringAdapter.toJson(writer, value_.userImg)
        writer.name("license_info")
        nullableLicenseInfoAtIgnoreJsonArrayErrorAnnotationAdapter.toJson(writer, value_.licenseInfo)
        writer.name("license_img")
        nullableStringAdapter.toJson(writer, value_.licenseImg)
        writer.name("additional_documents")
        nullableListOfDocumentUserAtIgnoreJsonArrayErrorAnnotationAtJsonAdapterUserDocumentAnnotationAdapter.toJson(writer, value_.additionalDocumentUsers)
        writer.name("joining_date")
        nullableLongAdapter.toJson(writer, value_.joiningDate)
        writer.name("hourly_rate")
        nullableBigDecimalAdapter.toJson(writer, value_.hourlyRate)
        writer.name("working_days")
        nullableStringAdapter.toJson(writer, value_.workingDays)
        writer.name("starting_time")
        nullableStringAdapter.toJson(writer, value_.startingTime)
        writer.name("ending_time")
        nullableStringAdapter.toJson(writer, value_.endingTime)
        writer.name("currentUser")
        booleanAdapter.toJson(writer, value_.currentUser)
        writer.name("action")
        intAdapter.toJson(writer, value_.mAction)
        writer.name("syncStatus")
        // syncStatus is non-null in UserEntity, so it is always passed to its adapter.
        syncStatusAdapter.toJson(writer, value_.syncStatus)
        writer.name("group_ids")
        nullableListOfStringAtIgnoreJsonArrayErrorAnnotationAdapter.toJson(writer, value_.groupIds)
        writer.name("allow_wo")
        intAdapter.toJson(writer, value_.workorderEnabled)
        // Closes the object opened above; each name() call has had exactly one value written after
        // it.
        writer.endObject()
    }
}
