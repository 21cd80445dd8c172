/*
 * Builds five composable lambdas once, at class load. Each wraps one
 * FillUpComposablesSingletonLambda instance under the key that the lambda itself passes to
 * traceEventStart. The getters return the same objects on every call, so callers share one
 * instance each rather than creating new lambdas.
 */
package app.fillup.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class FillUpComposablesSingletons {
    public static final FillUpComposablesSingletons INSTANCE = new FillUpComposablesSingletons();
    /**
     * The second argument is the library's tracked flag, which is false for all five lambdas. A
     * lambda's key and its trace key must change together.
     */
    private static Function2 firstLambda = ComposableLambdaKt.composableLambdaInstance(-506590338, false, FillUpComposablesSingletonLambda1.INSTANCE);
    private static Function2 secondLambda = ComposableLambdaKt.composableLambdaInstance(-1863043439, false, FillUpComposablesSingletonLambda2.INSTANCE);
    private static Function2 thirdLambda = ComposableLambdaKt.composableLambdaInstance(-2024272770, false, FillUpComposablesSingletonLambda3.INSTANCE);
    private static Function2 fourthLambda = ComposableLambdaKt.composableLambdaInstance(-1831481465, false, FillUpComposablesSingletonLambda4.INSTANCE);
    private static Function2 fifthLambda = ComposableLambdaKt.composableLambdaInstance(-347238076, false, FillUpComposablesSingletonLambda5.INSTANCE);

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
