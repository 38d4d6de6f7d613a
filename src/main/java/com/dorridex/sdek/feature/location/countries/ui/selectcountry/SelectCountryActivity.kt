/*
 * A country picker built with views. It builds the repository and view model from the
 * application's component, reads the filter mode from the intent and wires a search field, a list
 * and an error area to the view model's LiveData. Each state sets the progress, retry and message
 * visibility, and the list holds items only for a non-empty result. Loading starts on a fresh
 * creation and on retry. A tapped row returns its Country as RESULT_OK and closes the screen.
 */
package com.dorridex.sdek.feature.location.countries.ui.selectcountry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.core.utils.dip
import com.dorridex.sdek.feature.location.R
import com.dorridex.sdek.feature.location.countries.impl.data.api.CountriesApi
import com.dorridex.sdek.feature.location.countries.impl.repository.CountriesRepositoryImpl
import com.dorridex.sdek.feature.location.countries.ui.selectcountry.model.SearchCountryResult
import com.dorridex.sdek.feature.location.countries.ui.selectcountry.model.SelectCountryViewState
import com.dorridex.sdek.feature.location.countries.ui.selectcountry.viewmodel.SelectCountryViewModel
import com.dorridex.sdek.feature.location.countries.ui.selectcountry.viewmodel.SelectCountryViewModelFactory
import com.dorridex.sdek.feature.location.databinding.ItemCountryAdapterBinding
import com.dorridex.sdek.feature.location.databinding.SelectCountryActivityBinding

/**
 * Lists the countries of a [FilterMode] with a name search; the tapped country comes back as the
 * activity's result ([EXTRA_COUNTRY]).
 */
class SelectCountryActivity : AppCompatActivity() {

    /**
     * Must be set in onCreate before the text listener and observers use it.
     */
    private lateinit var viewModel: SelectCountryViewModel

    /**
     * Created together with the activity. The putExtra overload it calls needs Country to be
     * Parcelable or Serializable.
     */
    private val adapter = CountryAdapter { country ->
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_COUNTRY, country))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = SelectCountryActivityBinding.inflate(layoutInflater).root
        setContentView(root)
        val appComponent = (application as SdekApplication).appComponent
        val repository = CountriesRepositoryImpl(
            api = appComponent.retrofit().create(CountriesApi::class.java),
            checkSingleError = appComponent.checkSingleError(),
        )
        // The factory gets the repository and the errors helper. After a configuration change the
        // provider returns the stored view model instead.
        viewModel = ViewModelProvider(this, SelectCountryViewModelFactory(repository, appComponent.errorsHelper()))
            .get(SelectCountryViewModel::class.java)
        // A missing extra, or one of another type, falls back to ORDER.
        val filterMode = intent.getSerializableExtra(EXTRA_FILTER_MODE) as? FilterMode ?: FilterMode.ORDER

        val search = ViewCompat.requireViewById<EditText>(root, R.id.searchText)
        val list = ViewCompat.requireViewById<RecyclerView>(root, R.id.recyclerView)
        val message = ViewCompat.requireViewById<TextView>(root, R.id.errorMessage)
        val errorContainer = ViewCompat.requireViewById<View>(root, R.id.errorContainer)
        val progress = ViewCompat.requireViewById<View>(root, R.id.bigProgressBarFrame)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Every edit is forwarded, and a null editable is sent as an empty string.
        search.doAfterTextChanged { viewModel.onSearchTextEntered(it?.toString().orEmpty()) }
        // Retry loads again with the same filter mode.
        ViewCompat.requireViewById<View>(root, R.id.retry).setOnClickListener { viewModel.start(filterMode) }

        viewModel.searchIsEnabled.observe(this) { search.isEnabled = it }
        viewModel.state.observe(this) { state ->
            progress.visibility = if (state is SelectCountryViewState.Loading) View.VISIBLE else View.GONE
            errorContainer.visibility = if (state is SelectCountryViewState.ShowResult) View.GONE else View.VISIBLE
            ViewCompat.requireViewById<View>(root, R.id.retry).visibility =
                if (state is SelectCountryViewState.Error) View.VISIBLE else View.GONE
            // The result is null in any state other than ShowResult, so the list is emptied while
            // loading and on error.
            val result = (state as? SelectCountryViewState.ShowResult)?.result
            adapter.items = (result as? SearchCountryResult.NotEmptyResult)?.items.orEmpty()
            // An error shows its own message and each kind of empty result gets its own text.
            // Everything else gets an empty string.
            message.text = when {
                state is SelectCountryViewState.Error -> state.errorActionData.message
                result == SearchCountryResult.EmptySearchResult -> getString(R.string.login_by_phone_empty_search_result)
                result == SearchCountryResult.EmptyCountryList -> getString(R.string.login_by_phone_country_list_is_empty)
                else -> ""
            }
            // The container's final visibility follows the message just set. For example, an empty
            // search result shows its text, while loading with no message hides the container.
            errorContainer.visibility = if (message.text.isEmpty()) View.GONE else View.VISIBLE
        }
        // lastNonConfigurationInstance is non-null when the activity is recreated after a
        // configuration change. Loading therefore starts only on a fresh creation, and a retained
        // view model keeps its state.
        if (lastNonConfigurationInstance == null) viewModel.start(filterMode)
    }

    /** The countries as rows of flag, name and phone code. */
    private class CountryAdapter(private val onClick: (Country) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Each assignment redraws the whole list.
         */
        var items: List<Country> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                ItemCountryAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val country = items[position]
            val view = holder.itemView
            ViewCompat.requireViewById<TextView>(view, R.id.countryName).text = country.name
            // The phone code is shown with a leading plus.
            ViewCompat.requireViewById<TextView>(view, R.id.countryPhoneCode).text = "+${country.phoneCode}"
            val serverAddress = (view.context.applicationContext as SdekApplication).appProperties().serverAddress
            // The flag URL is built from the server address, and the value of dip(28) is appended
            // to it. Glide.with(view) ties the request to this row's view.
            Glide.with(view).load(country.getFlagUrl(serverAddress) + view.context.dip(28))
                .into(ViewCompat.requireViewById<ImageView>(view, R.id.imageFlag))
            // The listener is set again on every bind, so a recycled row reports the country it
            // currently shows.
            view.setOnClickListener { onClick(country) }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        const val EXTRA_FILTER_MODE = "filterMode"
        const val EXTRA_COUNTRY = "country"

        /**
         * The filter mode is sent as a Serializable extra, matching how onCreate reads it back.
         */
        fun createIntent(context: Context, filterMode: FilterMode): Intent =
            Intent(context, SelectCountryActivity::class.java).putExtra(EXTRA_FILTER_MODE, filterMode)
    }
}
