/*
 * Final review step of the profile upgrade: shows the user and card data, uploads the images and
 * sends the confirmation request. ProfileObserver copies values from the shared
 * ProfileUpgradeViewModel into actorData, the path fields and the storage credentials. Once the
 * agreement box is checked, the next button starts submitUpgrade. Each upload is handled by an
 * UploadCallback, which stores the returned URL in actorData, sets the matching uploaded flag and
 * calls submitUpgrade again. This sends the images one at a time before the final request goes out
 * with ProfileConfirmCallback.
 */
package app.account.form;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import api.interfaces.APIInterface;
import api.modals.ActorData;
import api.modals.DropHeader;
import api.modals.request.ConfirmProfilerUpgradeRequest;

import app.account2.ConfirmHost;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.ui.account.FristActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import network.ApiClientProvider;
import androidx.lifecycle.ViewModelProvider;

public class ConfirmFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public ConfirmHost host;
    public ProfileUpgradeViewModel viewModel;
    public TextView nameView;
    public TextView idView;
    public TextView issuanceView;
    public TextView issuanceDateView;
    public TextView birthView;
    public TextView placeView;
    public TextView expiryView;
    public TextView addressView;
    public Button nextButton;
    public CheckBox agreeBox;
    /**
     * Built up by ProfileObserver (user and card fields) and UploadCallback (image URLs), then
     * sent in the confirmation request.
     */
    public final ActorData actorData = new ActorData();
    public TextView phoneView;
    public Button berButton;

    /**
     * Filled by ProfileObserver from the shared ViewModel. uploadImage2 reads the paths, token and
     * URL when each upload is built.
     */
    public String frontImagePath;
    public String backImagePath;
    public String selfiePath;
    public String storageToken;
    public String storageUrl;

    // Upload flags
    public boolean frontUploaded = false;
    /**
     * The flags live as long as the fragment, so calling submitUpgrade again after a failure skips
     * images already uploaded.
     */
    public boolean backUploaded = false;
    public boolean selfieUploaded = false;


    public ConfirmFragment() {
        // Required empty public constructor
    }

    /**
     * As with the card fragment, recreation uses the empty constructor, and onAttach then takes
     * host from the context.
     */
    public ConfirmFragment(FristActivity fristActivity) {
        host = fristActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (host == null && context instanceof ConfirmHost) {
            host = (ConfirmHost) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View v = inflater.inflate(R.layout.fragment_confirmation, container, false);
        nameView = v.findViewById(R.id.tvName);
        idView = v.findViewById(R.id.tvID);
        issuanceView = v.findViewById(R.id.tvIssuance);
        issuanceDateView = v.findViewById(R.id.tvDateIssuance);
        birthView = v.findViewById(R.id.tvDateBirth);
        placeView = v.findViewById(R.id.tvPlace);
        expiryView = v.findViewById(R.id.tvDateExpire);
        addressView = v.findViewById(R.id.tvCurrentAddress);
        nextButton = v.findViewById(R.id.btNext);
        berButton = v.findViewById(R.id.btBer);
        agreeBox = v.findViewById(R.id.chAgree);
        phoneView = v.findViewById(R.id.tvPhone);

        TextView policyView = v.findViewById(R.id.tvPolicy);
        policyView.setOnClickListener(new ConfirmClickListener(this, 0));
        // This is the same activity-scoped ViewModel that CardImageFragment posts to, so its paths
        // arrive here through the observers below. Kinds 0 to 5 select the ProfileObserver case.
        viewModel = (ProfileUpgradeViewModel) new ViewModelProvider(requireActivity()).get(ProfileUpgradeViewModel.class);

        viewModel.upgradeStatus.observe(getViewLifecycleOwner(), new ProfileObserver(this, 0));
        viewModel.cardInfo.observe(getViewLifecycleOwner(), new ProfileObserver(this, 1));
        viewModel.frontImagePath.observe(getViewLifecycleOwner(), new ProfileObserver(this, 2));
        viewModel.backImagePath.observe(getViewLifecycleOwner(), new ProfileObserver(this, 3));
        viewModel.selfiePath.observe(getViewLifecycleOwner(), new ProfileObserver(this, 4));
        viewModel.upgradeResponse.observe(getViewLifecycleOwner(), new ProfileObserver(this, 5));

        berButton.setOnClickListener(new ConfirmClickListener(this, 1));

        nextButton.setOnClickListener(new ConfirmClickListener(this, 2));



        return v;
    }

    // Uploads the pending images one by one, then sends the confirmation request
    public final void submitUpgrade() {
        // Each call does at most one network step: the first image not yet uploaded, in the order
        // front, back, selfie, or the confirmation once all are done. The selfie is skipped when
        // selfiePath is null. Example: with the front uploaded and the back not, a call uploads
        // the back, and its callback calls again, which then uploads the selfie.
        try {
            if (!frontUploaded) {
                uploadImage2(1, frontImagePath);
            } else if (!backUploaded) {
                uploadImage2(2, backImagePath);
            } else {
                if (!selfieUploaded && selfiePath != null) {
                    uploadImage2(3, selfiePath);
                } else {
                    ConfirmProfilerUpgradeRequest cpur = new ConfirmProfilerUpgradeRequest();
                    cpur.setRequestId(RequestIdHelper.generateRequestId());

                    // The recruiter ID comes from Hawk storage under RefActor, with a fixed
                    // fallback when nothing was stored.
                    String recruiterId = Hawk.get("RefActor", "360");
                    actorData.setRecruiterID(recruiterId);
                    cpur.setActorData(actorData);

                    Context context = getContext();
                    ((APIInterface) ApiClientProvider.getInstance(context).getApi()).confirmProfilerUpgrade(cpur)
                            .enqueue(new ProfileConfirmCallback(viewModel));
                }
            }

        } catch (Exception e) {
            // Exceptions, such as a file that cannot be decoded, are only recorded: no request
            // goes out and the step is left as it was.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Re-encodes the file as JPEG at quality 100 and uploads it to storageUrl. index (1 front, 2
     * back, 3 selfie) tells UploadCallback where to store the result.
     */
    public final void uploadImage2(int index, String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // The bitmap is recycled once its bytes are copied out, since only the byte array is used
        // afterwards.
        bitmap.recycle();

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), byteArray);

        DropHeader header = new DropHeader();
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.US);
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.US);
        Date currentDate = new Date();
        String year = yearFormat.format(currentDate);
        String month = monthFormat.format(currentDate);
        String day = dayFormat.format(currentDate);
        String date = day + "_" + month + "_" + year; // Format the date

        // Construct the file path
        String path = "/Android/" + date + "/" + currentDate.getTime() + ".jpeg";
        // The remote path is /Android/, then the day, month and year joined by underscores in US
        // digits, then the current epoch milliseconds as the file name, as in
        // /Android/dd_MM_yyyy/millis.jpeg.
        header.setPath(path);

        // The header goes to the server as a JSON string argument of the upload call.
        String dropArg = new Gson().toJson(header); // Use Gson to convert object to JSON string

        FragmentActivity activity = getActivity();
        String contentType = "application/octet-stream";
        String authHeader = "Bearer " + storageToken;  // Append "Bearer" to the token

        Log.d("upload image", "upload");

        ((APIInterface) ApiClientProvider.getInstance(activity).getApi()).uploadImage(storageUrl, requestBody, dropArg, contentType, authHeader)
                .enqueue(new UploadCallback(this, index));
    }

    /**
     * Formats epoch milliseconds as dd/MM/yyyy using the default locale and time zone, and returns
     * an empty string if formatting throws.
     */
    public final String formatDate(long milliseconds) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        String date = "";
        try {
            date = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


}
