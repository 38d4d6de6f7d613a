/*
 * Hosts the app's main screen: a bottom navigation bar whose five tabs each map to one fragment
 * class shown in a single container. The "params" extra (RootActivityParams) picks the starting
 * tab in onCreate and, in onNewIntent, may route a root-activity app link; view-data URIs go to
 * AppLinksHandler. inflateFragment keeps at most one fragment per tab by tagging it with its class
 * name, and reuses it on later taps. On first creation a permission chain runs in order
 * (notifications, then location) and ends by telling the presenter whether location may be used.
 * The companion holds the tab/id map, a pending marketing event name shared across instances, and
 * a launcher that restarts the task.
 */
package com.dorridex.sdek.ui.root.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.AppSessionSettings
import com.dorridex.sdek.core.app.config.feature.AppFeatures
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkRequestOrigin
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.TrackingAppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.RootActivityParams
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityApi
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityTab
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityTarget
import com.dorridex.sdek.core.model.domain.notifications.NotificationsCount
import com.dorridex.sdek.core.mvp.presenter.IBasePresenter
import com.dorridex.sdek.core.ui.base.BaseV2Fragment
import com.dorridex.sdek.core.utils.PermissionsHelper
import com.dorridex.sdek.core.utils.toastShort
import com.dorridex.sdek.dagger.common.BrandAppComponent
import com.dorridex.sdek.databinding.ActivityRootBinding
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.ViewMode
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics
import com.dorridex.sdek.feature.shopping.main.ShoppingFragment
import com.dorridex.sdek.features.api.applinks.handler.AppLinksHandler
import com.dorridex.sdek.features.api.user.UserInfoManager
import com.dorridex.sdek.ui.common.view.activity.BaseRxActivity
import com.dorridex.sdek.ui.order.list.view.ShippingListFragment
import com.dorridex.sdek.ui.root.presentation.IRootPresenter
import com.dorridex.sdek.v2.modules.location.ui.offices.OfficesV2Fragment
import com.dorridex.sdek.v2.modules.menu.v3.ui.MenuV3Fragment
import com.dorridex.sdek.v2.modules.tracking.ui.main.fragment.TrackOrdersFragment
import javax.inject.Inject
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest
import timber.log.Timber

class RootActivity : BaseRxActivity<ActivityRootBinding>(), IRootView, RootActivityApi {

    /**
     * Injected in doInjects; also returned from providePresenter, so it must be set before the
     * base class asks for it.
     */
    @Inject
    lateinit var presenter: IRootPresenter
    private val logger = DebugLogger(6, "ROOT", "")
    override val layoutId: Int
        get() = R.layout.activity_root

    @Inject
    lateinit var shoppingAnalytics: ShoppingAnalytics

    @Inject
    lateinit var userInfoManager: UserInfoManager

    @Inject
    lateinit var appFeatures: AppFeatures

    @Inject
    lateinit var appLinksHandler: AppLinksHandler

    override fun doInjects(appComponent: BrandAppComponent) {
        appComponent.inject(this)
    }

    override fun providePresenter(): IBasePresenter<*> = presenter

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, not only on first start, so user info is
        // reloaded each time the screen becomes visible again.
        userInfoManager.loadAsync(silent = false)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the activity is being recreated (rotation, process restore), so
        // the permission dialogs are not shown again in that case.
        if (savedInstanceState == null) {
            checkPostNotificationPermission()
        }

        // The typed getParcelableExtra exists only from API 33; older releases use the deprecated
        // overload. Both paths cast with as?, so a missing extra or one of another type gives
        // null.
        val params: RootActivityParams? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "params",
                    Parcelable::class.java
                ) as? RootActivityParams
            } else {
                intent.getParcelableExtra<Parcelable>("params") as? RootActivityParams
            }
        // With no params or no target, the app opens on the tracking tab.
        val initialTab = params?.target?.tab ?: RootActivityTab.TRACK_ORDER

        initView(initialTab)

        // Only links marked isRootActivityAppLink are handled here. Posting defers the routing
        // until onCreate returns, so the tab set up by initView is in place first.
        params?.target?.targetAppLink?.let {
            if (it.isRootActivityAppLink) {
                handler.post { openInternalRootActivityAppLink(it) }
            }
        }

        // A link the system handed over (the manifest's VIEW filter) opens once the tab is in place.
        intent.data?.let { handler.post { openAppLink(it) } }

        // The name lives in the companion, so whichever RootActivity instance is created next
        // after it is set fires the event, and only once.
        marketingInAppEventName?.let {
            triggerInAppMessagingEvent(it)
            marketingInAppEventName = null    // очищаем, чтобы в следующий раз показать не надо
        }
    }

    @Suppress("DEPRECATION")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads params from the intent passed in, which shadows the activity's own intent
        // property.
        val params: RootActivityParams? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "params",
                    Parcelable::class.java
                ) as? RootActivityParams
            } else {
                intent.getParcelableExtra<Parcelable>("params") as? RootActivityParams
            }
        // A data URI and params can both be present; in that case both are handled, the URI first.
        intent.data?.let { openAppLink(it) }
        params?.let {
            val appLink = params.target.targetAppLink
            // A root-activity link chooses the tab itself; otherwise the target's tab is selected
            // in the bar.
            if (appLink?.isRootActivityAppLink == true) {
                openInternalRootActivityAppLink(appLink)
            } else {
                setNavigationMenuItem(params.target.tab)
            }
        }
    }

    private fun initView(initialTab: RootActivityTab) {
        val bottomNavigation = binding.navigationView
        // The item is selected before the listener is attached, so no fragment is inflated here.
        setNavigationMenuItem(initialTab)
        // A null tint list lets each icon keep its own drawable colors instead of the bar's tint.
        bottomNavigation.itemIconTintList = null
        bottomNavigation.setOnNavigationItemSelectedListener {
            // The returned Boolean tells the bar whether to mark the item as selected; it is false
            // when the fragment could not be created.
            onMenuItemPressed(getTabByResId(it.itemId))
        }
        logger.d("setupUI: getSupportFragmentManager().getBackStackEntryCount(): ${supportFragmentManager.backStackEntryCount}")
        logger.d("setupUI: binding.navigationView.getSelectedItemId(): ${bottomNavigation.selectedItemId}")
        // Each newly created tab fragment pushes a back-stack entry, so the count is zero only on
        // a fresh start; after recreation the restored fragments stay and nothing is inflated
        // again.
        if (supportFragmentManager.backStackEntryCount == 0) {
            onMenuItemPressed(bottomNavigation.selectedItemId)
        }
    }

    /**
     * Whatever fragment currently occupies fragment_container, or null if none.
     */
    val activeFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Only the shopping tab uses the default back handling. A BaseV2Fragment may consume the
     * press; if it returns false the activity finishes. Any other fragment, or none, finishes the
     * activity straight away without popping the back stack.
     */
    override fun onBackPressed() {
        val activeFragment = activeFragment

        when {
            activeFragment is ShoppingFragment -> super.onBackPressed()
            activeFragment is BaseV2Fragment -> if (!activeFragment.onBackPressed()) {
                finish()
            }
            else -> finish()
        }
    }

    override fun setBottomMenuVisibility(visibility: Boolean) {
        binding.navigationView.isVisible = visibility
    }

    private fun onMenuItemPressed(tab: RootActivityTab): Boolean = onMenuItemPressed(getResIdByTab(tab))

    private fun onMenuItemPressed(@IdRes id: Int): Boolean {
        // Checked before inflating, so it reflects the fragment being left, not the one being
        // opened.
        val isShoppingActive = activeFragment is ShoppingFragment
        when {
            // Analytics fire only when moving to shopping from another tab. For that case the
            // bottom bar's visibility is left as it is; every other case, including pressing
            // shopping again, shows the bar.
            getTabByResId(id) == RootActivityTab.SHOPPING && !isShoppingActive -> {
                shoppingAnalytics.onShoppingOpen()
            }
            else -> {
                setBottomMenuVisibility(true)
            }
        }
        return inflateFragment(getFragmentClass(getTabByResId(id)))
    }

    @Suppress("DEPRECATION")
    private fun inflateFragment(fragmentClass: Class<out Fragment>): Boolean {
        var isNewInstance = true
        // The class name is the tag, so every tab has at most one instance in the fragment
        // manager. Example: the first tap on the map tab creates an OfficesV2Fragment tagged with
        // its class name and adds a back-stack entry; a later tap finds it by that tag and swaps
        // it back in without a new entry.
        val fragmentTag = fragmentClass.name
        var fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment == null) {
            // fragment not found, create
            try {
                // Needs a public no-argument constructor; any failure is logged and the tab is not
                // switched.
                fragment = fragmentClass.getDeclaredConstructor().newInstance()
            } catch (t: Throwable) {
                Timber.e(t)
                return false
            }
        } else {
            // fragment found
            isNewInstance = false
        }
        val transaction = supportFragmentManager.beginTransaction()

        transaction.replace(
            R.id.fragment_container,
            fragment,
            fragmentTag
        )

        if (isNewInstance) {
            transaction.addToBackStack(null)
        }
        // Allows committing after the state has been saved (for example from onNewIntent or a
        // posted callback) without an exception, at the cost that the change may not survive a
        // state restore.
        transaction.commitAllowingStateLoss()
        // Runs only for the tracking fragment and reads the params from the activity's intent, not
        // from the intent passed to onNewIntent.
        if (fragment is TrackOrdersFragment) {
            val params: RootActivityParams? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "params",
                        Parcelable::class.java
                    ) as? RootActivityParams
                } else {
                    intent.getParcelableExtra<Parcelable>("params") as? RootActivityParams
                }
            (params?.target as? RootActivityTarget.TrackOrder)?.let { target ->
                if (target.showShopping) {
                    fragment.setInitialViewMode(ViewMode.ShoppingOrders)
                    // Обновляем иначе, если не сбросить флаг, фрагмент будет всегда открываться во вкладке Shopping
                    val newParams = RootActivityParams(target.copy(showShopping = false))
                    // Теперь заменяем parcelable объект на новый
                    intent.putExtra("params", newParams)
                }
            }
        }
        return true
    }


    /**
     * Selects the bar item and also inflates the tab's fragment directly, so the fragment is shown
     * however the bar treats the selection.
     */
    override fun openTab(tab: RootActivityTab) {
        setNavigationMenuItem(tab)
        onMenuItemPressed(tab)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun updateMenuBadge(notificationsCount: NotificationsCount) {
        val badgeDrawable = binding.navigationView.getOrCreateBadge(R.id.action_menu)
        // Zero unread hides the badge; the offsets and color are set again on every non-zero
        // update.
        if (notificationsCount.unread == 0) {
            badgeDrawable.isVisible = false
        } else {
            badgeDrawable.horizontalOffset =
                resources.getDimensionPixelOffset(R.dimen.badge_offset_right)
            badgeDrawable.verticalOffset =
                resources.getDimensionPixelOffset(R.dimen.badge_offset_top)
            badgeDrawable.backgroundColor = ContextCompat.getColor(context(), R.color.badge_color)
            badgeDrawable.isVisible = true
        }
    }

    private fun triggerInAppMessagingEvent(eventName: String) {
        try {
            // onCreate clears the companion field only after this call, so the logged and toasted
            // name is the same as eventName.
            logger.d("Trigger InApp Messaging Event: ${marketingInAppEventName}")
            if (appProperties.isDebugEnabled) {
                toastShort("Trigger InApp Messaging Event: ${marketingInAppEventName}")
            }
            FirebaseInAppMessaging.getInstance().triggerEvent(eventName)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Built lazily on first use; its callbacks are the notification steps below, and each outcome
     * other than the rationale hands over to the location step.
     */
    private val checkPostPushNotificationPermissions
        by lazy {
            constructPermissionsRequest(
                Manifest.permission.POST_NOTIFICATIONS,
                onShowRationale = ::onPostNotificationsPermissionShowRationale,
                onPermissionDenied = ::onPostNotificationsPermissionDenied,
                onNeverAskAgain = ::onPostNotificationsPermissionOnNeverAskAgain,
                requiresPermission = ::onCheckPostNotificationsPermissionCompleted
            )
        }

    /**
     * Asks for fine and coarse location together; every callback except the rationale ends in
     * onCheckLocationPermissionCompleted.
     */
    private val checkLocationPermissions
        by lazy {
            constructPermissionsRequest(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                onPermissionDenied = ::onLocationPermissionDenied,
                onNeverAskAgain = ::onCheckLocationPermissionNeverAsk,
                onShowRationale = ::onShowRationale,
                requiresPermission = ::onCheckLocationPermissionCompleted
            )
        }

    // уведомления
    private fun checkPostNotificationPermission() {
        logger.d("PERM POST_NOT: start")
        // The runtime notification permission exists only from API 33; below that the step is
        // skipped and the chain goes straight on to location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPostPushNotificationPermissions.launch()
        } else {
            logger.d("PERM POST_NOT: skip")
            onCheckPostNotificationsPermissionCompleted()
        }
    }

    private fun onPostNotificationsPermissionDenied() {
        logger.d("PERM POST_NOT: denied")
        onCheckPostNotificationsPermissionCompleted()
    }

    private fun onPostNotificationsPermissionShowRationale(request: PermissionRequest) {
        logger.d("POST_NOT: show rationale")
        // Once the user has declined this dialog, the presenter flag makes later rationales cancel
        // the request without asking again.
        if (!presenter.notificationPermissionRejected) {
            val message = getString(R.string.permissions_notification_text)
            MaterialDialog(this).show {
                message(text = message)
                negativeButton(R.string.action_reject) {
                    presenter.notificationPermissionRejected = true
                    request.cancel()
                }
                positiveButton(R.string.action_ok) {
                    request.proceed()
                }
            }
        } else {
            request.cancel()
        }
    }

    private fun onPostNotificationsPermissionOnNeverAskAgain() {
        logger.d("PERM POST_NOT: denied, never ask again")
        onCheckPostNotificationsPermissionCompleted()
    }

    private fun onCheckPostNotificationsPermissionCompleted() {
        logger.d("PERM POST_NOT: check completed")
        // Continues the chain: whether notifications were granted, denied or never asked, location
        // is checked next.
        app.onAppPermissionChanged()
        // Переходим к следующему шагу
        checkLocationPermission()
    }

    // геолокация
    private fun checkLocationPermission() {
        logger.d("PERM LOCATION: start")
        // A stored rejection skips the system prompt, but the completion step still checks the
        // real grant state.
        if (AppSessionSettings.isLocationPermissionRejected()) {
            logger.d("PERM LOCATION: ... skip")
            onCheckLocationPermissionCompleted()
        } else {
            checkLocationPermissions.launch()
        }
    }

    private fun onShowRationale(request: PermissionRequest) {
        logger.d("PERM LOCATION: show rationale")
        // Location needs no explanation dialog here, so the request goes ahead at once.
        request.proceed()
    }

    private fun onCheckLocationPermissionNeverAsk() {
        logger.d("PERM LOCATION: show rationale")
        onCheckLocationPermissionCompleted()
    }

    private fun onLocationPermissionDenied() {
        logger.d("PERM LOCATION: denied")
        onCheckLocationPermissionCompleted()
    }

    private fun onCheckLocationPermissionCompleted() {
        // Uses the actual grant state rather than the callback that led here. Example: a user who
        // was marked rejected and later grants location in system settings gets isGranted true
        // here, so the stored flag is cleared and the next start asks normally.
        val isGranted = PermissionsHelper.isLocationPermissionGranted(this)
        logger.d("PERM POST_NOT: completed, isGranted: $isGranted")
        // Запоминаем, чтобы повторно не запрашивать
        AppSessionSettings.setLocationPermissionRejected(!isGranted)
        app.onAppPermissionChanged()
        // Last step of the chain; the presenter decides how to locate the user from this flag.
        presenter.onProceedDefineLocation(locationPermissionGranted = isGranted)
    }

    private fun setNavigationMenuItem(tab: RootActivityTab) {
        val resId = getResIdByTab(tab)
        // Selecting an id changes the bar's highlight; once the listener from initView is
        // attached, this can also trigger tab inflation.
        binding.navigationView.selectedItemId = resId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results only to the fragment in the container; other tab fragments do not
        // receive them.
        activeFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /** Parses [uri] and opens it with its processor; a link from outside gets its own task. */
    private fun openAppLink(uri: Uri) {
        // A null parse result ends the call; the parse failure itself is logged by the handler.
        val appLink = appLinksHandler.parse(uri.toString(), AppLinkRequestOrigin.Link, logFailure = true) ?: return
        try {
            appLinksHandler.processAppLink(context = this, appLink = appLink, isInternal = false)
        } catch (e: IllegalStateException) {
            // A destination whose screen is not registered with the navigator.
            Timber.e(e)
        }
    }

    /**
     * Maps an in-app link to a tab. A when takes its first matching branch, so the
     * TrackShoppingOrders case is checked before the general ShoppingAppLink case.
     */
    fun openInternalRootActivityAppLink(appLink: AppLink) {
        when (appLink) {
            is TrackingAppLink -> {
                openTab(RootActivityTab.TRACK_ORDER)
            }
            is ShoppingAppLink.TrackShoppingOrders -> {
                openTab(RootActivityTab.TRACK_ORDER)
                // Posted so it runs after the queued fragment transaction has filled the
                // container; if another fragment is shown by then, the cast gives null and nothing
                // happens.
                handler.post {
                    val fragment = activeFragment as? TrackOrdersFragment
                    fragment?.setViewMode(ViewMode.ShoppingOrders)
                }
            }
            is ShoppingAppLink -> {
                val tab = RootActivityTab.SHOPPING
                openTab(tab)
                setNavigationMenuItem(tab)
                // Same deferral as above, through the root view's queue, so the shopping fragment
                // is in the container before it receives the link.
                binding.root.post {
                    val fragment = activeFragment as? ShoppingFragment
                    fragment?.processApplink(appLink as? ShoppingAppLink ?: return@post)
                }
            }
            else -> {
                logger.w("Не знаю, что с этим делать: $appLink")
            }
        }
    }

    companion object {
        /**
         * The single mapping between bar item ids and tabs, used in both directions by the two
         * lookups below.
         */
        private val tabResources: Map<Int, RootActivityTab> = mapOf(
            R.id.action_track_order to RootActivityTab.TRACK_ORDER,
            R.id.action_offices to RootActivityTab.MAP,
            R.id.action_orders to RootActivityTab.ORDERS,
            R.id.action_shopping to RootActivityTab.SHOPPING,
            R.id.action_menu to RootActivityTab.MENU
        )

        fun getResIdByTab(tab: RootActivityTab): Int {
            // Linear search over five entries. The exhaustive when in getFragmentClass shows the
            // tab type has exactly these five values, so a match is always found.
            return tabResources.entries.first { it.value == tab }.key
        }

        fun getTabByResId(@IdRes resId: Int): RootActivityTab {
            // Throws for an id that is not one of the five bar items.
            return tabResources[resId]!!
        }

        fun getFragmentClass(tab: RootActivityTab): Class<out Fragment> {
            return when (tab) {
                RootActivityTab.TRACK_ORDER -> TrackOrdersFragment::class.java
                RootActivityTab.MAP -> OfficesV2Fragment::class.java
                RootActivityTab.ORDERS -> ShippingListFragment::class.java
                RootActivityTab.SHOPPING -> ShoppingFragment::class.java
                RootActivityTab.MENU -> MenuV3Fragment::class.java
            }
        }

        /**
         * Held in the companion, so it outlives any single activity instance within the process;
         * onCreate reads it and resets it to null.
         */
        private var marketingInAppEventName: String? = null
        fun setMarketingInAppEventName(marketingInAppEventName: String?) {
            RootActivity.marketingInAppEventName = marketingInAppEventName
        }

        fun openAsNewTask(params: RootActivityParams) {
            doOpenTab(params)
        }

        /**
         * Starts from the application context, so it can be called without an activity. NEW_TASK
         * is required for a non-activity context, and CLEAR_TASK removes the existing activities
         * in the task, so a fresh RootActivity goes through onCreate rather than onNewIntent.
         */
        private fun doOpenTab(
            params: RootActivityParams
        ) {
            val applicationContext = SdekApplication.INSTANCE.applicationContext
            val intent = Intent(applicationContext, RootActivity::class.java)
            intent.putExtra("params", params)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            applicationContext.startActivity(intent)
        }
    }
}
