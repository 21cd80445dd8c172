/*
 * Holds the ten composable bodies of the user edit screen as static fields, each built once when
 * the class loads. Each field wraps the shared render instance of one UserComposeLambdaN class in
 * composableLambdaInstance, using the same key that body passes to traceEventStart. The getters
 * return those same objects on every call, so callers reuse one lambda object instead of creating
 * a new one per composition.
 */
package app.ui.assignvehicle;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Composable lambdas of the user edit screen, created once and shared.
public final class UserComposeLambdas {
   /**
    * Singleton through which the getters are reached; the fields themselves are static.
    */
   public static final UserComposeLambdas INSTANCE = new UserComposeLambdas();
   /**
    * The false argument marks the lambda as not tracked, and the key must stay equal to the trace
    * key in UserComposeLambda1.
    */
   private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-250194128, false, UserComposeLambda1.render);
   private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(771975463, false, UserComposeLambda2.render);
   private static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-2059258502, false, UserComposeLambda3.render);
   private static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(-2040831749, false, UserComposeLambda4.render);
   private static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(-702937595, false, UserComposeLambda5.render);
   private static Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(-896127524, false, UserComposeLambda6.render);
   private static Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(2005167921, false, UserComposeLambda7.render);
   private static Function2 lambda8 = ComposableLambdaKt.composableLambdaInstance(-470406949, false, UserComposeLambda8.render);
   private static Function2 lambda9 = ComposableLambdaKt.composableLambdaInstance(2059144132, false, UserComposeLambda9.render);
   /**
    * lambda10 pairs with UserComposeLambda10 and key 118412283; the ten fields each use a
    * different key.
    */
   private static Function2 lambda10 = ComposableLambdaKt.composableLambdaInstance(118412283, false, UserComposeLambda10.render);

   public final Function2 getLambda1() {
      return lambda1;
   }

   public final Function2 getLambda2() {
      return lambda2;
   }

   public final Function2 getLambda3() {
      return lambda3;
   }

   public final Function2 getLambda4() {
      return lambda4;
   }

   public final Function2 getLambda5() {
      return lambda5;
   }

   public final Function2 getLambda6() {
      return lambda6;
   }

   public final Function2 getLambda7() {
      return lambda7;
   }

   public final Function2 getLambda8() {
      return lambda8;
   }

   public final Function2 getLambda9() {
      return lambda9;
   }

   public final Function2 getLambda10() {
      return lambda10;
   }
}
