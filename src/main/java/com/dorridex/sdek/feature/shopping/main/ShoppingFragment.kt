package com.dorridex.sdek.feature.shopping.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import coil.ImageLoader
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.feature.shopping.ckeckout.domain.model.PersonData
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigateAction
import com.dorridex.sdek.feature.shopping.common.imageviewer.ui.ImageViewerScreen
import com.dorridex.sdek.feature.shopping.di.ComponentsHolder
import com.dorridex.sdek.feature.shopping.di.ShoppingDependencies
import com.dorridex.sdek.feature.shopping.main.compose.ShoppingMainScreen
import com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory.GoodsByBrandAppLinkConverter
import com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory.GoodsByCategoryAppLinkConverter
import com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory.GoodsDetailAppLinkConverter
import com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory.MainPageAppLinkConverter
import com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory.ShoppingAppLinkConcreteConverter
import com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory.ShoppingCartAppLinkConverter
import com.dorridex.sdek.feature.shopping.recipient.domain.CheckoutRecipientValidator
import com.dorridex.sdek.feature.shopping.recipient.domain.model.CheckoutRecipientNavigateAction
import com.dorridex.sdek.feature.shopping.recipient.domain.model.CheckoutRecipientUiEvent
import com.dorridex.sdek.feature.shopping.recipient.domain.model.RecipientProfile
import com.dorridex.sdek.feature.shopping.recipient.domain.model.ValueWithAttr
import com.dorridex.sdek.feature.shopping.recipient.ui.compose.CheckoutRecipientScreen
import com.dorridex.sdek.feature.shopping.recipient.viewmodel.CheckoutRecipientViewModel
import io.reactivex.rxjava3.processors.BehaviorProcessor
import timber.log.Timber

/**
 * The shop tab: hosts the shop's navigation (ShoppingMainScreen) and opens the shop's app links
 * handed to it in it. The image viewer and the checkout's recipient step show over the shop.
 */
class ShoppingFragment : Fragment() {
    /** The last app link the shop was asked to open. */
    var openedAppLink: ShoppingAppLink? = null
        private set

    /** The recipient the checkout's recipient step ended with. */
    var checkoutRecipient: PersonData? = null
        private set

    private val deeplinks = BehaviorProcessor.create<ViewModelSingleEvent<Uri>>()
    private val openedImage = mutableStateOf<NavigateAction.OpenImage?>(null)
    private val recipientStep = mutableStateOf<CheckoutRecipientViewModel?>(null)

    private val app: SdekApplication
        get() = requireActivity().application as SdekApplication

    private val dependencies by lazy {
        with(app.appComponent) {
            ShoppingDependencies(
                context = requireContext().applicationContext,
                retrofit = retrofit(),
                authManager = authManager(),
                errorsHelper = errorsHelper(),
                appProperties = app.appProperties(),
                analytics = shoppingAnalytics(),
            )
        }
    }

    private val converters: List<ShoppingAppLinkConcreteConverter> by lazy {
        val converterDependencies = ShoppingAppLinkConcreteConverter.Dependencies(app.appProperties())
        listOf(
            MainPageAppLinkConverter(converterDependencies),
            ShoppingCartAppLinkConverter(converterDependencies),
            GoodsDetailAppLinkConverter(converterDependencies),
            GoodsByBrandAppLinkConverter(converterDependencies),
            GoodsByCategoryAppLinkConverter(converterDependencies),
        )
    }

    /** Opens [appLink] in the shop: the deep link of its converter, if it gives one. */
    fun processApplink(appLink: ShoppingAppLink) {
        openedAppLink = appLink
        converters.firstOrNull { it.matches(appLink) }?.createDeepLink(appLink)?.let { uri ->
            deeplinks.onNext(ViewModelSingleEvent(uri))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val componentsHolder = ComponentsHolder(dependencies)
        val imageLoaderHolder = ImageLoaderHolder(ImageLoader(inflater.context))
        return ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Box(Modifier.fillMaxSize()) {
                        ShoppingMainScreen(
                            deeplinksFlow = deeplinks,
                            componentsHolder = componentsHolder,
                            imageLoaderHolder = imageLoaderHolder,
                            onAction = ::share,
                            onBackPressed = { if (!parentFragmentManager.popBackStackImmediate()) requireActivity().finish() },
                            bannerClickListener = { Timber.d("banner %s", it) },
                            navigateActionListner = ::onNavigateAction,
                            destinationChangeLintener = { Timber.v("shopping destination %s", it.route) },
                        )
                        openedImage.value?.let { image ->
                            BackHandler { openedImage.value = null }
                            Box(Modifier.fillMaxSize().background(Color.White)) {
                                ImageViewerScreen(image.images, imageLoaderHolder, image.currentPage) { openedImage.value = null }
                            }
                        }
                        recipientStep.value?.let { viewModel ->
                            BackHandler { viewModel.onUiEvent(CheckoutRecipientUiEvent.OnBack) }
                            Box(Modifier.fillMaxSize().background(Color.White)) {
                                CheckoutRecipientScreen(viewModel, ::onRecipientExit)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onNavigateAction(action: NavigateAction) {
        when (action) {
            is NavigateAction.OpenImage -> if (action.images.isEmpty()) action.onActionError() else openedImage.value = action
            NavigateAction.OpenCheckout -> recipientStep.value = CheckoutRecipientViewModel(
                validator = CheckoutRecipientValidator(dependencies.resources),
                profile = recipientProfile(),
            )
            // The login screens are not in this build: the request is only logged.
            NavigateAction.Login -> Timber.i("shopping: login requested")
        }
    }

    /** The recipient starts as the user: the phone from the user's info, the name fields to fill. */
    private fun recipientProfile(): RecipientProfile {
        val user = app.appComponent.userInfoManager().userInfo.value
        val fio = user?.fio.orEmpty().split(' ').filter { it.isNotBlank() }
        return RecipientProfile(
            phone = ValueWithAttr(value = user?.phone.orEmpty(), readOnly = true),
            surname = ValueWithAttr(value = fio.getOrElse(0) { "" }, readOnly = false),
            name = ValueWithAttr(value = fio.getOrElse(1) { "" }, readOnly = false),
            patronymic = ValueWithAttr(value = fio.getOrElse(2) { "" }, readOnly = false),
            email = ValueWithAttr(value = "", readOnly = false),
        )
    }

    private fun onRecipientExit(action: CheckoutRecipientNavigateAction) {
        recipientStep.value = null
        if (action is CheckoutRecipientNavigateAction.ExitSuccess) {
            checkoutRecipient = action.result
            Toast.makeText(requireContext(), "${action.result.surname} ${action.result.name}", Toast.LENGTH_SHORT).show()
        }
    }

    /** Shares [text] through the apps that take it. */
    private fun share(text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, null))
    }
}
