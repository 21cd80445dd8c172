/*
 * Builds five composable lambdas once, at class load. Each wraps one FillUpComposeSingletonLambda
 * instance under the key that the lambda itself passes to traceEventStart. The getters return the
 * same objects on every call, so every caller shares one instance per lambda.
 */
package app.fillup.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class FillUpComposeSingletons {
    public static final FillUpComposeSingletons INSTANCE = new FillUpComposeSingletons();
    /**
     * The second argument is the library's tracked flag, which is false for all five lambdas. A
     * lambda's key and its trace key must change together.
     */
    private static Function2 firstLambda = ComposableLambdaKt.composableLambdaInstance(-1390271424, false, FillUpComposeSingletonLambda1.INSTANCE);
    private static Function2 secondLambda = ComposableLambdaKt.composableLambdaInstance(258920554, false, FillUpComposeSingletonLambda2.INSTANCE);
    private static Function2 thirdLambda = ComposableLambdaKt.composableLambdaInstance(1822017609, false, FillUpComposeSingletonLambda3.INSTANCE);
    private static Function2 fourthLambda = ComposableLambdaKt.composableLambdaInstance(-2021510564, false, FillUpComposeSingletonLambda4.INSTANCE);
    private static Function2 fifthLambda = ComposableLambdaKt.composableLambdaInstance(1441862759, false, FillUpComposeSingletonLambda5.INSTANCE);

    /**
     * Each getter returns its field as set at class load. Nothing in this class reassigns these
     * fields.
     */
    public final Function2 getFifthLambda() {
        return fifthLambda;
    }

    public final Function2 getFirstLambda() {
        return firstLambda;
    }

    public final Function2 getFourthLambda() {
        return fourthLambda;
    }

    public final Function2 getSecondLambda() {
        return secondLambda;
    }

    public final Function2 getThirdLambda() {
        return thirdLambda;
    }
}
