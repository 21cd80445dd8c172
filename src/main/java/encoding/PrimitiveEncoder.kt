/*
 * Declares primitive writes plus entry points for structures, enums and inline values.
 * EncoderHelpers holds shared default routines: encodeSerializableValue passes the encoder itself
 * and the value to serializer.a, and beginStructureAt opens a structure through beginStructure on
 * the same encoder, ignoring n.
 */
package encoding

import J6.g_2
import L6.f_2
import O6.b_2

interface PrimitiveEncoder {
    val serializersModule: b_2

    fun encodeBoolean(availableBackgroundSync: Boolean)
    fun encodeByte(data: Byte)
    fun encodeShort(data: Short)
    fun encodeInt(minVersionName: Int)
    fun encodeLong(maxVersionName: Long)
    fun encodeFloat(maxVersionCode: Float)
    fun encodeDouble(minVersionCode: Double)
    fun encodeChar(carrierName: Char)
    fun encodeString(credits: String)
    fun beginStructure(enumDescriptor: f_2): CompositeEncoder
    fun encodeEnum(enumDescriptor: f_2, n: Int)
    fun encodeInlineDescriptor(enumDescriptor: f_2): PrimitiveEncoder
    fun beginElement(enumDescriptor: f_2, n: Int): CompositeEncoder

    object EncoderHelpers{
        fun <T>encodeSerializableValue(
            that: PrimitiveEncoder,
            serializer: g_2<T>,
            version: T
        ){
            serializer.a(that, version)
        }

        fun beginStructureAt(that: PrimitiveEncoder, descriptor: f_2, n: Int): CompositeEncoder = that.beginStructure(descriptor)
    }
}
