/*
 * Hosts the personal-details step of a multi-step account form. It inflates the layout, binds the
 * name, email, address, gender and location widgets into public fields, and gives each widget a
 * small listener object chosen by an integer kind. Those listeners read and write the public
 * widget and index fields below, so this fragment only wires things together and holds shared
 * state. The view model comes from the host activity's store, so other steps hosted by the same
 * activity share its LiveData. The host reference must be set before Back or Next is pressed.
 */
package app.account.form;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;

import app.account.AmountInputFilter;
import app.account2.ConfirmHost;
import androidx.lifecycle.ViewModelProvider;

public class AccountFormFragment extends Fragment {
    public FormEditText edFirstName;
    public FormEditText edSecondName;
    public FormEditText edThirdName;
    public FormEditText edLastName;
    public Button btBack;

    public RadioButton rbMale;
    public RadioButton rbFemale;
    public RadioGroup rgGender;
    public Button btNext;
    public Spinner spinnerCountry;

    public Spinner spinnerCity;

    public Spinner spApartment;

    public FormEditText edEmail;

    public FormEditText edTitle;

    public FormEditText edNationality;

    public FormEditText edCountry;
    public FormEditText edCity;

    /**
     * 0 means no gender chosen, 1 male and 2 female, as written by RadioCheckedListener kind 0;
     * Next refuses to submit while this is 0.
     */
    public int genderSelection=0;
    /**
     * Spinner position written by SpinnerSelectionListener. At 0 the city and apartment spinners
     * are used; any other value switches to the free-text country and city fields.
     */
    public int countryIndex;
    /**
     * Like apartmentIndex, this holds a raw spinner position, and Next treats 0 as no choice made.
     */
    public int cityIndex;
    public int apartmentIndex;
    /**
     * Host used by the Back and Next listeners, which cast it to their activity type to change
     * step; it comes from the constructor or from onAttach.
     */
    public ConfirmHost activity;
    public ProfileUpgradeViewModel viewModel;
    /**
     * No-argument constructor for framework re-creation; activity then stays null until onAttach
     * fills it.
     */
    public AccountFormFragment(){}

    public AccountFormFragment(ConfirmHost activity) {

        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is used only when no host was passed to the constructor and the context
        // implements ConfirmHost, so an explicitly passed host is never replaced.
        if (activity == null && context instanceof ConfirmHost) {
            activity = (ConfirmHost) context;
        }
    }

    public static final int DEFAULT_TAG = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
      View rootView=inflater.inflate(R.layout.fragment_account_form, container, false);
edFirstName=rootView.findViewById(R.id.first_name);
        edSecondName=rootView.findViewById(R.id.second_name);
        edThirdName=rootView.findViewById(R.id.third_name);
        edLastName=rootView.findViewById(R.id.last_name);
        edEmail=rootView.findViewById(R.id.edُEmail);
        edTitle=rootView.findViewById(R.id.edTitle);
        rgGender=rootView.findViewById(R.id.rgGender);

        btNext=rootView.findViewById(R.id.btNext);
        btBack=rootView.findViewById(R.id.btBer);
        rbMale=rootView.findViewById(R.id.rbMale);
        rbFemale=rootView.findViewById(R.id.rbFemale);
        edNationality=rootView.findViewById(R.id.edNationality);
        spinnerCountry=rootView.findViewById(R.id.spinnerCountry);
        spinnerCity=rootView.findViewById(R.id.spinnerCity);
        spApartment=rootView.findViewById(R.id.spApartment);
        edCity=rootView.findViewById(R.id.edCity);
        edCountry=rootView.findViewById(R.id.edCountry);
        // Scoping to requireActivity() rather than to this fragment shares one
        // ProfileUpgradeViewModel among the fragments of that activity; requireActivity() throws
        // if the fragment is not attached.
        viewModel = (ProfileUpgradeViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(ProfileUpgradeViewModel.class);
        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed, so re-creating the view does not stack duplicates on the same LiveData.
        viewModel.upgradeResponse.observe(getViewLifecycleOwner(), new ProfileDataObserver(this, 0));
        viewModel.upgradeStatus.observe(getViewLifecycleOwner(), new ProfileDataObserver(this, 1));
        // Kind 0 is Back and any other kind is Next, matching the switch in FormClickListener.
        btBack.setOnClickListener(new FormClickListener(this, 0));
        btNext.setOnClickListener(new FormClickListener(this, 1));
        rgGender.setOnCheckedChangeListener(new RadioCheckedListener(0, this));
        // Kinds 0, 1 and 2 select the country, city and apartment branches of
        // SpinnerSelectionListener.
        spinnerCountry.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        spinnerCity.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        spApartment.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        // One filter instance is shared by the six fields below; edEmail, edTitle and edCountry
        // keep their default filters.
        InputFilter inputfilter = new AmountInputFilter(2, this);
        edLastName.setFilters(new InputFilter[] {
            inputfilter
        });
        edThirdName.setFilters(new InputFilter[] {
            inputfilter
        });
        edSecondName.setFilters(new InputFilter[] {
            inputfilter
        });
        edFirstName.setFilters(new InputFilter[] {
            inputfilter
        });
        edCity.setFilters(new InputFilter[] {
            inputfilter
        });
        edNationality.setFilters(new InputFilter[] {
            inputfilter
        });
        return rootView;
    }
}
