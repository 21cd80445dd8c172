/*
 * Supplies nine reusable composable content blocks as shared singleton values. Three are button
 * bodies that put an Add icon and a label side by side. Three are list headers that lay out a row
 * of three bold titles of equal width. Three are list items holding an 80 dp blank spacer. Each
 * block is a stateless Function3 object that composableLambdaInstance wraps once, so every read of
 * a field returns the same instance. Every invoke runs in the same order: skip check, optional
 * trace start, emission, optional trace end. The header blocks emit their row node by hand, and
 * the three Texts must sit between startReusableNode and endNode.
 */
package app.trip.addedit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHash
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

/**
 * Holds no mutable state. Each field is built once, when the object is first used, and is then
 * shared by every reader.
 */
object TripComposableSingletons {
    /**
     * Wraps the fill-up button body under key -930745685, which is the same key its invoke passes
     * to traceEventStart, so change the two together. The RowScope receiver lets it fill any slot
     * typed as RowScope content.
     */
    val getFillUpButton: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-930745685, false, FillUpButtonContent)
    /**
     * Header block of three column titles, keyed -137099531 to match its own trace start. The
     * LazyItemScope receiver lets it be passed to lazy-list item or header slots.
     */
    val getTripHeader: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-137099531, false, TripHeaderContent)
    /**
     * An 80 dp spacer item keyed -1274619688. The three spacer fields wrap separate objects that
     * emit the same content, so a height change has to be made in each.
     */
    val getTripSpacer: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1274619688, false, TripSpacerContent)
    /**
     * Expense button body, built like the fill-up one. It differs only in key, content description
     * and label resource.
     */
    val getExpenseButton: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1661766027, false, ExpenseButtonContent)
    /**
     * Expense header. Its first and third titles use the same resources as the other two headers,
     * and only the middle title differs.
     */
    val getExpenseHeader: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1466428267, false, ExpenseHeaderContent)
    /**
     * Spacer for the expense list, identical in content to the trip spacer apart from its key.
     */
    val getExpenseSpacer: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(563041768, false, ExpenseSpacerContent)
    /**
     * Income button body. Its key -1640117034 also appears in its traceEventStart call.
     */
    val getIncomeButton: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1640117034, false, IncomeButtonContent)
    /**
     * Income header, keyed -846470880. It uses the same row construction as the other two headers.
     */
    val getIncomeHeader: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-846470880, false, IncomeHeaderContent)
    /**
     * Last of the three spacer items, again a fixed 80 dp height.
     */
    val getIncomeSpacer: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1983991037, false, IncomeSpacerContent)


        /**
         * Emits an icon followed by a label into the caller's row. It reads nothing but the
         * composer and the changed flags, so its output changes only when locale or theme does.
         */
        private object FillUpButtonContent : Function3<RowScope, Composer, Int, Unit> {
            // The textButton receiver is never read. Icon and Text are placed in call order along
            // whatever row the caller provides, with no spacing between them.
            override fun invoke(textButton: RowScope, composer: Composer, changed: Int) {
                // 17 is 0b10001 and 16 is 0b10000, so this branch needs bit 4 set and bit 0 clear.
                // For example, 16 with composer.skipping true takes it, while 17 or 0 always falls to
                // the else branch.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // traceEventStart runs only while a trace is being recorded. The traceEventEnd
                    // below checks the same flag, which keeps the start and end paired on every
                    // pass that is not skipped.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -930745685,
                            changed,
                            -1,
                            "exampleapps.andriod.lanteza.screens.trip.addEditTrip.ComposableSingletons\$TripComposableKt.lambda-1.<anonymous> (TripComposable.kt:105)"
                        )
                    }
                    // The content description is a literal English string, not a resource, so it
                    // is not localised the way the label beside it is. No modifier is given, so
                    // the icon keeps its default size.
                    Icon(
                        Icons.Filled.Add,
                        "Add Fill-Up",
                        null as Modifier?,
                        0L,
                        composer,
                        48,
                        12
                    )
                    // The label comes from resource 2131756302 and is looked up through the
                    // composer, so it follows the current configuration. No style is passed, so
                    // the text takes the surrounding default text style.
                    Text(
                        stringResource(2131756302, composer, 6),
                        null as Modifier?,
                        0L,
                        0L,
                        null,
                        null as FontWeight?,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        null as TextStyle?,
                        composer,
                        0,
                        0,
                        131070
                    )
                    // Closes the trace section opened above. Skipped passes never open one, which
                    // is why both calls sit inside the else branch.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }

        /**
         * Header row with three bold titles of equal width. The row's layout node is emitted
         * directly, with its measure policy, locals, key hash and modifier set one by one.
         */
        private object TripHeaderContent : Function3<LazyItemScope, Composer, Int, Unit> {
            /**
             * stickyHeader is not read. The row sizes itself from fillMaxWidth and its own
             * padding, not from anything in the lazy-item scope.
             */
            override fun invoke(stickyHeader: LazyItemScope, composer: Composer, changed: Int) {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -137099531,
                            changed,
                            -1,
                            "exampleapps.andriod.lanteza.screens.trip.addEditTrip.ComposableSingletons\$TripComposableKt.lambda-2.<anonymous> (TripComposable.kt:116)"
                        )
                    }
                    // companion is the empty Modifier. It is the base both for the row modifier
                    // and for each cell's weight modifier, so the cells carry no padding of their
                    // own.
                    val companion: Modifier.Companion = Modifier
                    // Padding follows fillMaxWidth, so it insets the content inside the full
                    // width: 10 dp at the top, 12 dp on each side, none at the bottom. On a 360 dp
                    // wide list the three cells share 360 − 24 = 336 dp, or 112 dp each.
                    val rowModifier: Modifier = companion.fillMaxWidth().padding(top = Dp(10.0f)).padding(horizontal = Dp(12.0f))
                    val alignment = Alignment.CenterVertically
                    val arrangement = Arrangement.Start
                    // Cells are placed from the start edge and centred in the row's height, so a
                    // taller title leaves the shorter ones centred beside it. Because every cell
                    // has a weight, no free width is left over for the arrangement to place.
                    val measurePolicy = rowMeasurePolicy(arrangement, alignment, composer, 48)
                    // Row layout node, emitted inline
                    val compositeKeyHash = getCurrentCompositeKeyHash(composer, 0)
                    // The current composition locals are captured here and written to the node
                    // below, so the row node resolves the same locals as this composition.
                    val localMap = composer.currentCompositionLocalMap
                    // Resolves any composed modifier elements against this composer. The node
                    // receives the resolved modifier through SetModifier, not rowModifier itself.
                    val materializedModifier: Modifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val uiNode: ComposeUiNode.Companion = ComposeUiNode.Companion
                    // Constructor makes a fresh ComposeUiNode. It is called only on the inserting
                    // path below.
                    val nodeFactory = uiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Everything the row contains must be emitted between composer.startReusableNode() and
                    // composer.endNode() further down. Moving a Text outside that pair takes it out of
                    // the row.
                    composer.startReusableNode()
                    // On the first composition at this position the node is created. On later
                    // passes the existing node is reused, so the setters below update it in place
                    // rather than replacing it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = composer
                    // Updater.set writes only when the node is new or the value differs from the
                    // one stored for it, so an unchanged measure policy does no work.
                    Updater<ComposeUiNode>(updater).set(measurePolicy, uiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(updater).set(localMap, uiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = uiNode.SetCompositeKeyHash
                    // The hash is written when updater.inserting is true or the stored value differs,
                    // not on every pass.
                    if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                        updater.updateRememberedValue(compositeKeyHash)
                        updater.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is written last, after the measure policy, the locals and the
                    // key hash.
                    Updater<ComposeUiNode>(updater).set(materializedModifier, uiNode.SetModifier)
                    // RowScopeInstance supplies weight without going through a Row composable. The
                    // three cell modifiers are built in this scope.
                    val rowScope = RowScopeInstance
                    // All three cells call weight with the same 1.0f and the default fill. That leaves
                    // only the 1.0f slot supplied, so the cells stay uniform. Change all three
                    // together.
                    val firstModifier: Modifier = with(rowScope) { companion.weight(1.0f) }
                    // The first title uses resource 2131755259, the same id as the first title in
                    // the expense and income headers.
                    val firstLabel = stringResource(2131755259, composer, 6)
                    // The typography is read through the composer, so a theme change reaches these
                    // titles. The first read is kept in firstStyle, while the second and third
                    // cells read titleSmall again.
                    val materialTheme = MaterialTheme.INSTANCE
                    val themeIndex = MaterialTheme.`$stable`
                    val firstStyle = materialTheme.getTypography(composer, themeIndex).titleSmall
                    val fontWeights = FontWeight
                    // The explicit FontWeight.Bold overrides whatever weight titleSmall carries,
                    // so the titles are bold under any theme. Each cell's width is one third of
                    // the row's inner width.
                    Text(
                        firstLabel,
                        firstModifier,
                        0L,
                        0L,
                        null,
                        fontWeights.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        firstStyle,
                        composer,
                        196608,
                        0,
                        65500
                    )
                    // Second cell, with the same weight, style and boldness as the first. Only the
                    // label resource differs between the three headers in this position.
                    val secondModifier: Modifier = with(rowScope) { companion.weight(1.0f) }
                    // 2131756058 is the only title id that sets this header apart from the expense
                    // and income headers.
                    val secondLabel = stringResource(2131756058, composer, 6)
                    Text(
                        secondLabel,
                        secondModifier,
                        0L,
                        0L,
                        null,
                        fontWeights.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        materialTheme.getTypography(composer, themeIndex).titleSmall,
                        composer,
                        196608,
                        0,
                        65500
                    )
                    // Third cell. Removing it would spread the width between two cells, half each,
                    // so the columns would no longer line up with three-column content.
                    val thirdModifier: Modifier = with(rowScope) { companion.weight(1.0f) }
                    // The third title resource, 2131756295, is shared by all three headers.
                    val thirdLabel = stringResource(2131756295, composer, 6)
                    Text(
                        thirdLabel,
                        thirdModifier,
                        0L,
                        0L,
                        null,
                        fontWeights.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        materialTheme.getTypography(composer, themeIndex).titleSmall,
                        composer,
                        196608,
                        0,
                        65500
                    )
                    // This closes the pair opened by composer.startReusableNode(). It must come after the third
                    // Text and before the trace end.
                    composer.endNode()
                    // Runs after composer.endNode(), so the trace section covers the whole row
                    // including its children.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }

        /**
         * Emits one blank list item. Only its height is set, and its width is left unconstrained.
         */
        private object TripSpacerContent : Function3<LazyItemScope, Composer, Int, Unit> {
            override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1274619688,
                            changed,
                            -1,
                            "exampleapps.andriod.lanteza.screens.trip.addEditTrip.ComposableSingletons\$TripComposableKt.lambda-3.<anonymous> (TripComposable.kt:179)"
                        )
                    }
                    // The height is a constant 80 dp. Editing it here changes only this spacer,
                    // because the expense and income spacers hold their own copies.
                    Spacer(Modifier.height(Dp(80.0f)), composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }

        /**
         * Expense button body, laid out like the fill-up body. Its trace key -1661766027 matches
         * its field.
         */
        private object ExpenseButtonContent : Function3<RowScope, Composer, Int, Unit> {
            override fun invoke(textButton: RowScope, composer: Composer, changed: Int) {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1661766027,
                            changed,
                            -1,
                            "exampleapps.andriod.lanteza.screens.trip.addEditTrip.ComposableSingletons\$TripComposableKt.lambda-4.<anonymous> (TripComposable.kt:224)"
                        )
                    }
                    // The content description "Add Expense" is a literal, separate from the
                    // visible label resource that follows.
                    Icon(
                        Icons.Filled.Add,
                        "Add Expense",
                        null as Modifier?,
                        0L,
                        composer,
                        48,
                        12
                    )
                    // The label comes from resource 2131756301. Its style is left at the
                    // surrounding default, as in the other two buttons.
                    Text(
                        stringResource(2131756301, composer, 6),
                        null as Modifier?,
                        0L,
                        0L,
                        null,
                        null as FontWeight?,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        null as TextStyle?,
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }

        /**
         * Expense header, built with the same row construction and order of node setters as the
         * trip header, with a different key and middle title.
         */
        private object ExpenseHeaderContent : Function3<LazyItemScope, Composer, Int, Unit> {
            override fun invoke(stickyHeader: LazyItemScope, composer: Composer, changed: Int) {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1466428267,
                            changed,
                            -1,
                            "exampleapps.andriod.lanteza.screens.trip.addEditTrip.ComposableSingletons\$TripComposableKt.lambda-5.<anonymous> (TripComposable.kt:235)"
                        )
                    }
                    val companion: Modifier.Companion = Modifier
                    // Uses the same 10 dp top and 12 dp side insets as the other headers. If the
                    // headers must line up with each other, keep these values equal across all
                    // three.
                    val rowModifier: Modifier = companion.fillMaxWidth().padding(top = Dp(10.0f)).padding(horizontal = Dp(12.0f))
                    val alignment = Alignment.CenterVertically
                    val arrangement = Arrangement.Start
                    // With three weights of 1.0f, each cell gets a third of the inner width: 300
                    // dp gives 100 dp per title. Giving one cell 2.0f would give it 150 dp and the
                    // other two 75 dp each.
                    val measurePolicy = rowMeasurePolicy(arrangement, alignment, composer, 48)
                    // Row layout node, emitted inline
                    val compositeKeyHash = getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier: Modifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val uiNode: ComposeUiNode.Companion = ComposeUiNode.Companion
                    val nodeFactory = uiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Every emission between here and composer.endNode() becomes a child of this
                    // row. The call must be matched by exactly one endNode on every pass that is
                    // not skipped.
                    composer.startReusableNode()
                    // inserting is true only when this position holds no node yet, for example on
                    // the first pass that shows this header.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = composer
                    // As in the trip header, the measure policy is written first, and only when it
                    // changed or the node is new.
                    Updater<ComposeUiNode>(updater).set(measurePolicy, uiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(updater).set(localMap, uiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = uiNode.SetCompositeKeyHash
                    if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                        updater.updateRememberedValue(compositeKeyHash)
                        updater.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The resolved modifier, carrying fillMaxWidth and both paddings, is written
                    // after the key hash.
                    Updater<ComposeUiNode>(updater).set(materializedModifier, uiNode.SetModifier)
                    val rowScope = RowScopeInstance
                    // weight is reachable only through a RowScope, which is why the cells use
                    // rowScope rather than companion alone.
                    val firstModifier: Modifier = with(rowScope) { companion.weight(1.0f) }
                    val firstLabel = stringResource(2131755259, composer, 6)
                    val materialTheme = MaterialTheme.INSTANCE
                    val themeIndex = MaterialTheme.`$stable`
                    val firstStyle = materialTheme.getTypography(composer, themeIndex).titleSmall
                    val fontWeights = FontWeight
                    Text(
                        firstLabel,
                        firstModifier,
                        0L,
                        0L,
                        null,
                        fontWeights.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        firstStyle,
                        composer,
                        196608,
                        0,
                        65500
                    )
                    val secondModifier: Modifier = with(rowScope) { companion.weight(1.0f) }
                    // The middle title comes from 2131756258, which is what distinguishes the
                    // expense header.
                    val secondLabel = stringResource(2131756258, composer, 6)
                    Text(
                        secondLabel,
                        secondModifier,
                        0L,
                        0L,
                        null,
                        fontWeights.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        materialTheme.getTypography(composer, themeIndex).titleSmall,
                        composer,
                        196608,
                        0,
                        65500
                    )
                    val thirdModifier: Modifier = with(rowScope) { companion.weight(1.0f) }
                    // The third title is again 2131756295, shared by all three headers.
                    val thirdLabel = stringResource(2131756295, composer, 6)
                    Text(
                        thirdLabel,
                        thirdModifier,
                        0L,
                        0L,
                        null,
                        fontWeights.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        materialTheme.getTypography(composer, themeIndex).titleSmall,
                        composer,
                        196608,
                        0,
                        65500
                    )
                    // Closes the expense header's row node. Any Text added after this line would
                    // be emitted outside the row.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }

        /**
         * Expense spacer item. It holds no state, and its only output is the fixed-height Spacer.
         */
        private object ExpenseSpacerContent : Function3<LazyItemScope, Composer, Int, Unit> {
            override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            563041768,
                            changed,
                            -1,
                            "exampleapps.andriod.lanteza.screens.trip.addEditTrip.ComposableSingletons\$TripComposableKt.lambda-6.<anonymous> (TripComposable.kt:300)"
                        )
                    }
                    // An 80 dp tall item with no width set. Keep it equal to the other spacers if
                    // their lists should end alike.
                    Spacer(Modifier.height(Dp(80.0f)), composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }

        /**
         * Income button body, the third copy of the icon-plus-label layout, keyed -1640117034.
         */
        private object IncomeButtonContent : Function3<RowScope, Composer, Int, Unit> {
            override fun invoke(textButton: RowScope, composer: Composer, changed: Int) {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1640117034,
                            changed,
                            -1,
                            "exampleapps.andriod.lanteza.screens.trip.addEditTrip.ComposableSingletons\$TripComposableKt.lambda-7.<anonymous> (TripComposable.kt:345)"
                        )
                    }
                    // The content description "Add Income" is a literal and is not read from
                    // resources.
                    Icon(
                        Icons.Filled.Add,
                        "Add Income",
                        null as Modifier?,
                        0L,
                        composer,
                        48,
                        12
                    )
                    // The label comes from resource 2131756303. All other Text arguments are left
                    // at their defaults, with no modifier and no style.
                    Text(
                        stringResource(2131756303, composer, 6),
                        null as Modifier?,
                        0L,
                        0L,
                        null,
                        null as FontWeight?,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        null as TextStyle?,
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }

        /**
         * Income header, the third copy of the hand-emitted row with three weighted titles.
         */
        private object IncomeHeaderContent : Function3<LazyItemScope, Composer, Int, Unit> {
            override fun invoke(stickyHeader: LazyItemScope, composer: Composer, changed: Int) {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -846470880,
                            changed,
                            -1,
                            "exampleapps.andriod.lanteza.screens.trip.addEditTrip.ComposableSingletons\$TripComposableKt.lambda-8.<anonymous> (TripComposable.kt:356)"
                        )
                    }
                    val companion: Modifier.Companion = Modifier
                    // Same modifier chain as the other headers: full width first, then 10 dp on
                    // top and 12 dp on each side.
                    val rowModifier: Modifier = companion.fillMaxWidth().padding(top = Dp(10.0f)).padding(horizontal = Dp(12.0f))
                    val alignment = Alignment.CenterVertically
                    val arrangement = Arrangement.Start
                    val measurePolicy = rowMeasurePolicy(arrangement, alignment, composer, 48)
                    // Row layout node, emitted inline
                    val compositeKeyHash = getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier: Modifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val uiNode: ComposeUiNode.Companion = ComposeUiNode.Companion
                    val nodeFactory = uiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Opens the income header's row node. The three Texts below become its
                    // children until composer.endNode() runs.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = composer
                    Updater<ComposeUiNode>(updater).set(measurePolicy, uiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(updater).set(localMap, uiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = uiNode.SetCompositeKeyHash
                    // On the first pass, inserting forces the hash to be stored and applied even
                    // before any value has been remembered for this slot.
                    if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                        updater.updateRememberedValue(compositeKeyHash)
                        updater.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(updater).set(materializedModifier, uiNode.SetModifier)
                    val rowScope = RowScopeInstance
                    // Each cell gets weight 1.0f, so on a 336 dp inner width every title gets 112
                    // dp.
                    val firstModifier: Modifier = with(rowScope) { companion.weight(1.0f) }
                    val firstLabel = stringResource(2131755259, composer, 6)
                    val materialTheme = MaterialTheme.INSTANCE
                    val themeIndex = MaterialTheme.`$stable`
                    val firstStyle = materialTheme.getTypography(composer, themeIndex).titleSmall
                    val fontWeights = FontWeight
                    Text(
                        firstLabel,
                        firstModifier,
                        0L,
                        0L,
                        null,
                        fontWeights.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        firstStyle,
                        composer,
                        196608,
                        0,
                        65500
                    )
                    val secondModifier: Modifier = with(rowScope) { companion.weight(1.0f) }
                    // The middle title comes from 2131755276, the only title id unique to the
                    // income header.
                    val secondLabel = stringResource(2131755276, composer, 6)
                    Text(
                        secondLabel,
                        secondModifier,
                        0L,
                        0L,
                        null,
                        fontWeights.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        materialTheme.getTypography(composer, themeIndex).titleSmall,
                        composer,
                        196608,
                        0,
                        65500
                    )
                    val thirdModifier: Modifier = with(rowScope) { companion.weight(1.0f) }
                    // The third title is 2131756295, the same resource as in the trip and expense
                    // headers.
                    val thirdLabel = stringResource(2131756295, composer, 6)
                    Text(
                        thirdLabel,
                        thirdModifier,
                        0L,
                        0L,
                        null,
                        fontWeights.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Function1<Any, Unit>?,
                        materialTheme.getTypography(composer, themeIndex).titleSmall,
                        composer,
                        196608,
                        0,
                        65500
                    )
                    // Closes the income header's row node, matching the startReusableNode above.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }

        /**
         * Income spacer item, keyed -1983991037. Its content matches the other two spacers.
         */
        private object IncomeSpacerContent : Function3<LazyItemScope, Composer, Int, Unit> {
            override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1983991037,
                            changed,
                            -1,
                            "exampleapps.andriod.lanteza.screens.trip.addEditTrip.ComposableSingletons\$TripComposableKt.lambda-9.<anonymous> (TripComposable.kt:419)"
                        )
                    }
                    // Fixed 80 dp height. The modifier is rebuilt on each pass that is not
                    // skipped.
                    Spacer(Modifier.height(Dp(80.0f)), composer, 6)
                    if (isTraceInProgress()) {
                        // Ends the trace section only when one is being recorded, pairing with the
                        // start above.
                        traceEventEnd()
                    }
                }
            }
        }
}
