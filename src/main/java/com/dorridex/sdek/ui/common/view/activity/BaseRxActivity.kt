package com.dorridex.sdek.ui.common.view.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.mvp.presenter.IBasePresenter
import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel
import com.dorridex.sdek.core.mvp.view.IBaseView
import com.dorridex.sdek.dagger.common.BrandAppComponent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID

/**
 * Base of the app's data-binding activities with an MVP presenter: injects the activity, inflates
 * [layoutId] into [binding], and binds this view to the presenter while it is started.
 */
abstract class BaseRxActivity<B : ViewDataBinding> : AppCompatActivity(), IBaseView {

    /** The layout inflated into [binding]. */
    abstract val layoutId: Int

    lateinit var binding: B
        private set

    /** Runs posted work on the main thread. */
    val handler = Handler(Looper.getMainLooper())

    val app: SdekApplication
        get() = application as SdekApplication

    val appProperties: AppProperties
        get() = app.appProperties()

    /** The presenter's screen model, once the presenter has handed it over. */
    var screenModel: BaseScreenModel? = null
        private set

    /** Subscriptions made while the activity lives; disposed in [onDestroy]. */
    val onCreateSubscription = CompositeDisposable()

    private lateinit var instanceId: String

    /** Sets the activity's injected members from the app's component. */
    abstract fun doInjects(appComponent: BrandAppComponent)

    abstract fun providePresenter(): IBasePresenter<*>

    fun context(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        doInjects(appComponent = app.appComponent)
        super.onCreate(savedInstanceState)
        instanceId = savedInstanceState?.getString(KEY_INSTANCE_ID) ?: UUID.randomUUID().toString()
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
    }

    override fun onStart() {
        super.onStart()
        presenter().bindView(this, instanceId)
    }

    override fun onStop() {
        presenter().unbindView(this, instanceId)
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_INSTANCE_ID, instanceId)
    }

    override fun onDestroy() {
        // A configuration change keeps the instance id, so only a real finish ends the view.
        if (isFinishing) presenter().onDestroy(this, instanceId)
        handler.removeCallbacksAndMessages(null)
        onCreateSubscription.clear()
        super.onDestroy()
    }

    override fun setScreenModel(screenModel: BaseScreenModel) {
        this.screenModel = screenModel
    }

    @Suppress("UNCHECKED_CAST")
    private fun presenter() = providePresenter() as IBasePresenter<IBaseView>

    private companion object {
        const val KEY_INSTANCE_ID = "presenter_instance_id"
    }
}
