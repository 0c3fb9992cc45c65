/*
 * Fills a lazy list with one item holding the whole subscription screen body: a title or gap
 * depending on premium status, a row per subscription option once loading is done, and a terms
 * link that opens a dialog. It reads the caller's Compose State objects inside that item, so it
 * recomposes when the initialized flag, option list or selected id change. Choosing a row updates
 * the view model first and then the caller's callback, and is ignored for premium users.
 */
package com.evvatia.w.store.premium.ui.component

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evvatia.w.R
import com.evvatia.w.fragments.TermsDialogFragment
import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel
import com.evvatia.w.store.premium.viewmodel.SubscriptionOptionData

/**
 * A helper class to build the LazyColumn content.
 */
internal class OptionsLazyListBuilder(
    private val subscriptionViewModel: PremiumSubscriptionViewModel,
    private val isInitialized: State<Boolean>,
    private val subscriptionOptions: State<List<SubscriptionOptionData>?>,
    private val selectedOptionId: State<String>,
    private val onOptionSelected: (String) -> Unit,
    private val context: AppCompatActivity
) : (LazyListScope) -> Unit {
    /**
     * All content sits in one item rather than one item per option; a null or empty option list
     * leaves only the title or gap, the spacers and the terms link.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            if (!subscriptionViewModel.isPremiumUser()) {
                Text(
                    text = stringResource(R.string.premium_upgrade_title),
                    fontSize = 16.sp,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold
                )
            } else {
                // Premium users get a 16 dp gap in place of the title, followed by the shared 16
                // dp gap below.
                Spacer(modifier = Modifier.height(16.dp))
            }

            Spacer(modifier = Modifier.height(16.dp))

            // While this flag is false no rows are drawn, even if the option list is already set.
            if (isInitialized.value) {
                subscriptionOptions.value?.forEachIndexed { index, option ->
                    SubscriptionOption(
                        option = option,
                        isSelected = (option.id == selectedOptionId.value),
                        isPremiumUser = subscriptionViewModel.isPremiumUser(),
                        onSelected = { selectedId ->
                            if (!subscriptionViewModel.isPremiumUser()) {
                                // Premium users can't change the selected option; the view model
                                // is told before the caller's callback runs.
                                subscriptionViewModel.skuSelected(selectedId)
                                onOptionSelected(selectedId)
                            }
                        }
                    )
                    // Horizontal padding applies to both ends, so the first divider is inset 64 dp
                    // on each side and every later one 16 dp.
                    Divider(
                        thickness = 1.dp,
                        color = colorResource(R.color.grey900),
                        startIndent = 0.dp,
                        modifier = Modifier.padding(horizontal = if (index == 0) 64.dp else 16.dp)
                    )
                    Spacer(Modifier.height(8.dp))
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Terms & Conditions link
            val termsAnnotatedString = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontSize = 13.sp,
                        color = Color.Black,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(stringResource(R.string.terms_conditions))
                }
            }

            // A tap anywhere in the text shows the terms dialog through the activity's fragment
            // manager under a fixed tag; the tap offset is not used.
            ClickableText(
                text = termsAnnotatedString,
                onClick = {
                    TermsDialogFragment.newInstance()
                        .show(context.supportFragmentManager, "TermsDialogFragment")
                }
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
