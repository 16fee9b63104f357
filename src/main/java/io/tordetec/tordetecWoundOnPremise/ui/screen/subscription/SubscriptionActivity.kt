/*
 * Runs a subscription offer screen that is started for a result and finishes with RESULT_OK once a
 * subscription is bought or confirmed on restore, or with RESULT_CANCELED when closed. onCreate
 * builds a BillingProcessor with a handler and then initializes it. When billing is ready, the
 * handler fills in the price and trial text. The buttons start the purchase, check for an existing
 * subscription, or open legal pages in a custom tab. Activity results go to the billing processor
 * first, and onDestroy releases it.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.subscription

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R

class SubscriptionActivity : AbsActivity<SubscriptionViewModel>() {

    override fun provideViewModelClass() = SubscriptionViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_subscription

    /**
     * Assigned in onCreate after super.onCreate; onDestroy checks isInitialized before releasing
     * it, since the assignment may not have run.
     */
    lateinit var billingProcessor: BillingProcessor

    override fun initListeners() {
        findViewById<AppCompatImageView>(R.id.closeButtonACIV).setOnClickListener { close() }

        findViewById<AppCompatTextView>(R.id.subscribeNowButtonACTV).setOnClickListener {
            // Starts the purchase flow for the product id from resources; a completed purchase
            // arrives in onProductPurchased, which finishes with RESULT_OK.
            billingProcessor.subscribe(this, getString(R.string.subscription_id))
        }

        findViewById<AppCompatTextView>(R.id.restorePurchaseButtonACTV).setOnClickListener {
            // Owned purchases are refreshed first so the details and isSubscribed checks below
            // read current data.
            billingProcessor.loadOwnedPurchasesFromGoogle()
            val sd: TransactionDetails? = billingProcessor.getSubscriptionTransactionDetails(getString(R.string.subscription_id))
            // A null anywhere in the chain counts as not renewing, so a subscription with no
            // readable details never leads to success.
            val willRenew = sd?.purchaseInfo?.purchaseData?.autoRenewing ?: false
            // Both checks must pass; otherwise the screen simply stays open.
            if (billingProcessor.isSubscribed(getString(R.string.subscription_id)) && willRenew) {
                success()
            }
        }

        findViewById<AppCompatTextView>(R.id.dataPrivacyStatementButtonACTV).setOnClickListener {
            val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(this, Uri.parse(getString(R.string.PRIVACY_POLICY_URL)))
        }

        findViewById<AppCompatTextView>(R.id.termsAndConditionButtonACTV).setOnClickListener {
            val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(this, Uri.parse(getString(R.string.TERMS_AND_CONDITIONS_URL)))
        }
    }

    private fun close() {
        // The caller of openWithResult tells the two outcomes apart only by this result code.
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun success() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        billingProcessor = BillingProcessor(
            this,
            getString(R.string.license_key),
            object : BillingProcessor.IBillingHandler {
                // The purchase details are not read; any reported purchase finishes the screen as
                // a success.
                override fun onProductPurchased(productId: String, details: TransactionDetails?) {
                    success()
                }

                override fun onPurchaseHistoryRestored() {
                }

                override fun onBillingError(errorCode: Int, error: Throwable?) {}

                override fun onBillingInitialized() {
                    val st: SkuDetails? = billingProcessor.getSubscriptionListingDetails(getString(R.string.subscription_id))
                    // Missing listing details leave the price blank, but both text views are still
                    // set.
                    val price = st?.priceText ?: ""
                    findViewById<AppCompatTextView>(R.id.priceACTV).text = price
                    // The description is part one, a space, the price, a space, then part two.
                    val text = getString(R.string.FREE_TRIAL_DESCRIPTION_PART1) + " " + price + " " + getString(R.string.FREE_TRIAL_DESCRIPTION_PART2)
                    findViewById<AppCompatTextView>(R.id.descriptionACTV).text = text
                }
            }
        )

        // Must run after the assignment above, because onBillingInitialized reads
        // billingProcessor.
        billingProcessor.initialize()

        val viewModel = getViewModel()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // handleActivityResult returns true for results from the billing flow, and only other
        // results reach super.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        if (::billingProcessor.isInitialized) {
            billingProcessor.release()
        }
        super.onDestroy()
    }

    override fun onKeyboardOpen() {}

    override fun onKeyboardClose() {}

    override fun showNoInternetError() {}

    companion object {
        /**
         * The caller receives RESULT_OK or RESULT_CANCELED in its own onActivityResult under the
         * given requestCode.
         */
        fun openWithResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, SubscriptionActivity::class.java), requestCode)
        }
    }
}
