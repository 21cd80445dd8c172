/*
 * Returns null for every item, so as an accessor transform each getItem yields null.
 */
package app.navigation.billing

object EssentialPlanNullLambda : Function1<Any?, Nothing?> {
    public operator override fun invoke(item: Any?): Nothing? = null
}
