/*
 * Searches offices by text, in an activity driven by OfficeSearchPresenter, and returns the tapped
 * office to the caller. Each edit of the search field is written into the presenter's screen model
 * as the query. Each change of the model's items list resubmits the whole list, with the model's
 * user location, to OfficesAdapter. The caller starts it through start with a request code and
 * reads the result under OfficeDetailsActivity.EXTRA_OFFICE.
 */
package com.dorridex.sdek.ui.office.search.view

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.business.office.search.OfficeSearchInteractor
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper
import com.dorridex.sdek.core.mvp.presenter.IBasePresenter
import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel
import com.dorridex.sdek.core.ui.IntentStarter
import com.dorridex.sdek.dagger.common.BrandAppComponent
import com.dorridex.sdek.databinding.ActivityOfficeSearchBinding
import com.dorridex.sdek.feature.location.toGeoLocation
import com.dorridex.sdek.ui.common.view.activity.BaseRxActivity
import com.dorridex.sdek.ui.office.details.view.OfficeDetailsActivity
import com.dorridex.sdek.ui.office.list.view.OfficesAdapter
import com.dorridex.sdek.ui.office.search.model.OfficeSearchScreenModel
import com.dorridex.sdek.ui.office.search.presentation.OfficeSearchPresenter

/**
 * Finds offices by text, nearest to the user first; a tapped office is returned to the caller
 * under [OfficeDetailsActivity.EXTRA_OFFICE].
 */
class OfficeSearchActivity : BaseRxActivity<ActivityOfficeSearchBinding>() {
    override val layoutId: Int = R.layout.activity_office_search
    private lateinit var presenter: OfficeSearchPresenter
    private val locationHelper = LocationHelper()
    /**
     * The adapter's click ends the search and returns the office under the key that
     * OfficeDetailsActivity also uses.
     */
    private val adapter = OfficesAdapter(locationHelper = locationHelper) { office ->
        setResult(RESULT_OK, Intent().putExtra(OfficeDetailsActivity.EXTRA_OFFICE, office))
        finish()
    }

    /**
     * The presenter gets the user location from the intent extra that start writes, and it shares
     * the activity's LocationHelper.
     */
    override fun doInjects(appComponent: BrandAppComponent) {
        presenter = OfficeSearchPresenter(
            context = this,
            userLocation = intent.getParcelableExtra(EXTRA_USER_LOCATION),
            mInteractor = OfficeSearchInteractor(api = appComponent.officesApi(), authManager = appComponent.authManager()),
            locationHelper = locationHelper
        )
    }

    override fun providePresenter(): IBasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        val edit = binding.toolbar.root.findViewById<EditText>(R.id.search_edit)!!
        // Every text change, including one made by setText, replaces the model's query with the
        // full field text.
        edit.doAfterTextChanged { text -> presenter.mModel.query.set(text.toString()) }
        binding.toolbar.root.findViewById<android.view.View>(R.id.clear)!!.setOnClickListener {
            // The presenter is told first. Then setText("") fires doAfterTextChanged, which also
            // sets the query to an empty string.
            presenter.onClearQueryClick()
            edit.setText("")
        }
    }

    override fun setScreenModel(screenModel: BaseScreenModel) {
        // The presenter hands the same model over on each start.
        if (this.screenModel === screenModel) return
        // The early return above also keeps a second list callback from being added to the same
        // items list, which would render each change twice.
        super.setScreenModel(screenModel)
        val model = screenModel as OfficeSearchScreenModel
        binding.setScreenModel(model)
        // All five kinds of list change lead to the same full resubmit, so the adapter always
        // mirrors the whole list.
        model.items.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<Office>>() {
            override fun onChanged(sender: ObservableList<Office>) = show(model)
            override fun onItemRangeChanged(sender: ObservableList<Office>, start: Int, count: Int) = show(model)
            override fun onItemRangeInserted(sender: ObservableList<Office>, start: Int, count: Int) = show(model)
            override fun onItemRangeMoved(sender: ObservableList<Office>, from: Int, to: Int, count: Int) = show(model)
            override fun onItemRangeRemoved(sender: ObservableList<Office>, start: Int, count: Int) = show(model)
        })
    }

    private fun show(model: OfficeSearchScreenModel) {
        // A copy of the items is handed over, and the model's user location, when present, becomes
        // the origin for distances.
        adapter.submit(model.items.toList(), model.userLocation?.toGeoLocation())
    }

    companion object {
        private const val EXTRA_USER_LOCATION = "userLocation"

        /** Opens the search for a result under [requestCode]; [userLocation] orders the offices found. */
        fun start(starter: IntentStarter, requestCode: Int, userLocation: Location?) {
            // The intent is started for a result under requestCode with no options; a null
            // userLocation is passed on as it is.
            starter.start(
                intent = starter.createIntent(OfficeSearchActivity::class.java).putExtra(EXTRA_USER_LOCATION, userLocation),
                requestCode = requestCode,
                options = null
            )
        }
    }
}
