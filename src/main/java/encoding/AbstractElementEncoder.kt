/*
 * Bases an encoder on one abstract sink: every primitive write, and each enum, ends in
 * encodeValue, so a subclass only has to implement that method. Each element write goes through
 * shouldEncodeElement (true by default) and is dropped when it returns false, which lets
 * subclasses filter by descriptor and index. beginStructure returns the same instance and
 * endStructure does nothing, so nested structures write into the same encoder with no start or end
 * markers. Serializable values go through encodeSerializableValue, which hands the encoder to
 * serializer.a.
 */
package encoding

import J6.g_2
import L6.f_2

import N6.B_2

abstract class AbstractElementEncoder : PrimitiveEncoder, CompositeEncoder {
    /**
     * Receives each value boxed as Any; primitive type information is lost at this point unless
     * the subclass checks the runtime type.
     */
    abstract fun encodeValue(n: Any)
    /**
     * The helper calls beginStructure, which returns this, so the index n has no effect here.
     */
    override fun beginElement(descriptor: f_2, n: Int): CompositeEncoder {
        return PrimitiveEncoder.EncoderHelpers.beginStructureAt(this, descriptor, n)
    }

    override fun beginStructure(descriptor: f_2): CompositeEncoder = this

    /**
     * Nothing is written on close, matching beginStructure, which opens no new scope.
     */
    override fun endStructure(descriptor: f_2) = Unit
    final override fun encodeBooleanElement(
        descriptor: f_2,
        propertyIndexInParent: Int,
        availableBackgroundSync: Boolean
    ) {
        // Example: if shouldEncodeElement returns false for index 3, a boolean for property 3 is
        // silently skipped and encodeValue is never called.
        if (shouldEncodeElement(descriptor, propertyIndexInParent)) encodeBoolean(
            availableBackgroundSync
        )
    }

    final override fun encodeByteElement(descriptor: f_2, propertyIndexInParent: Int, value: Byte) {
        if (shouldEncodeElement(descriptor, propertyIndexInParent)) encodeByte(value)
    }

    final override fun encodeCharElement(descriptor: f_2, propertyIndexInParent: Int, carrierName: Char) {
        if (shouldEncodeElement(descriptor, propertyIndexInParent)) encodeChar(carrierName)
    }

    final override fun encodeDoubleElement(
        descriptor: f_2,
        propertyIndexInParent: Int,
        minVersionCode: Double
    ) {
        if (shouldEncodeElement(descriptor, propertyIndexInParent)) encodeDouble(minVersionCode)
    }

    final override fun encodeFloatElement(descriptor: f_2, propertyIndexInParent: Int, maxVersionCode: Float) {
        if (shouldEncodeElement(descriptor, propertyIndexInParent)) encodeFloat(maxVersionCode)
    }

    final override fun encodeIntElement(descriptor: f_2, propertyIndexInParent: Int, minVersionName: Int) {
        if (shouldEncodeElement(descriptor, propertyIndexInParent)) encodeInt(minVersionName)
    }

    final override fun encodeLongElement(descriptor: f_2, propertyIndexInParent: Int, maxVersionName: Long) {
        if (shouldEncodeElement(descriptor, propertyIndexInParent)) encodeLong(maxVersionName)
    }

    final override fun encodeShortElement(descriptor: f_2, propertyIndexInParent: Int, data: Short) {
        if (shouldEncodeElement(descriptor, propertyIndexInParent)) encodeShort(data)
    }

    final override fun encodeStringElement(descriptor: f_2, propertyIndexInParent: Int, value: String) {
        if (shouldEncodeElement(descriptor, propertyIndexInParent)) encodeString(value)
    }

    /**
     * When the element is skipped, B_2.a is returned in place of this, so inline writes for that
     * element do not reach encodeValue.
     */
    final override fun encodeInlineElement(descriptor: f_2, n: Int): PrimitiveEncoder =
        if (shouldEncodeElement(descriptor, n)) encodeInlineDescriptor(
            descriptor.s(
                n
            )
        )
        else B_2.a

    /**
     * Gated by the same check as the primitive element writes, but left open for overriding.
     */
    override fun <T> encodeSerializableElement(
        descriptor: f_2,
        index: Int,
        serializer: g_2<T>,
        version: T
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeSerializableValue(serializer, version)
    }

    /**
     * Open so a subclass can intercept whole values before they are handed to the serializer.
     */
    open fun <T> encodeSerializableValue(enumSerializer: g_2<T>, version: T) {
        PrimitiveEncoder.EncoderHelpers.encodeSerializableValue(this, enumSerializer, version)
    }

    override fun encodeBoolean(availableBackgroundSync: Boolean) = encodeValue(availableBackgroundSync)
    override fun encodeByte(data: Byte) = encodeValue(data)
    override fun encodeChar(carrierName: Char) = encodeValue(carrierName)
    override fun encodeDouble(minVersionCode: Double) = encodeValue(minVersionCode)
    override fun encodeFloat(maxVersionCode: Float) = encodeValue(maxVersionCode)
    override fun encodeInt(minVersionName: Int) = encodeValue(minVersionName)
    override fun encodeLong(maxVersionName: Long) = encodeValue(maxVersionName)
    override fun encodeShort(data: Short) = encodeValue(data)
    override fun encodeString(value: String) = encodeValue(value)
    /**
     * Only the index n reaches the sink; the descriptor is dropped. Example: the constant at index
     * 2 produces encodeValue(2), the same as encodeInt(2).
     */
    override fun encodeEnum(enumDescriptor: f_2, n: Int) = encodeValue(n)
    override fun encodeInlineDescriptor(descriptor: f_2): PrimitiveEncoder = this
    /**
     * Every final element method consults this, so overriding it is the single place to skip
     * properties.
     */
    open fun shouldEncodeElement(descriptor: f_2, n: Int): Boolean = true
}
