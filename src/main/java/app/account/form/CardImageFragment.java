/*
 * Collects photos of the ID card front, the back and a selfie through ImagePickerActivity, and
 * publishes their file paths to the activity-scoped ProfileUpgradeViewModel. Clicks go through
 * CardImageClickListener. Results come back in onActivityResult keyed by request code: 100 for
 * card sides and gallery picks, 70 for the selfie. pickTarget records which slot a code-100 result
 * belongs to. UploadObserver picks up each posted path, shows the image and mirrors the value into
 * this fragment's path fields, and the same LiveData also feeds ConfirmFragment.
 */
package app.account.form;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.account2.ConfirmHost;
import app.account2.ImageSourceListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.ImagePickerActivity;

import androidx.core.app.ActivityCompat;

import androidx.lifecycle.ViewModelProvider;

public class CardImageFragment extends Fragment implements ImageSourceListener {
    public static final int DEFAULT_INDEX = 0;
    public ImageView frontImage;
    public ImageView backImage;
    public ImageView selfieImage;
    public LinearLayout frontLayout;
    public LinearLayout backLayout;
    public LinearLayout selfieLayout;
    public ConfirmHost host;
    public ProfileUpgradeViewModel viewModel;
    /**
     * The Next button check reads these path fields. onActivityResult sets them directly, and
     * UploadObserver sets them again when the LiveData delivers.
     */
    public String frontImagePathValue;
    public String backImagePath;
    public String selfieImagePath;
    /**
     * 1 means front, 2 means back, and any other value means the selfie in onActivityResult's
     * code-100 branch. The value survives recreation through onSaveInstanceState.
     */
    public int pickTarget;
    public CardImageFragment() {
        // Required empty public constructor
    }
    /**
     * Used only when the fragment is created in code. On recreation the framework calls the empty
     * constructor, so onAttach takes host from the context instead.
     */
    public CardImageFragment(ConfirmHost confirmHost) {
        host = confirmHost;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host passed to the constructor wins. Otherwise the activity is used only if it
        // implements ConfirmHost, and host stays null if it does not.
        if (host == null && context instanceof ConfirmHost) {
            host = (ConfirmHost) context;
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        // Restoring pickTarget lets a camera result delivered after recreation still reach the
        // slot chosen before.
        if (savedInstanceState != null) {
            pickTarget = savedInstanceState.getInt("pick_target", pickTarget);
        }
        frontLayout = view.findViewById(R.id.lyFront);
        backLayout = view.findViewById(R.id.lyBack);
        frontImage = view.findViewById(R.id.ivFront);
        backImage = view.findViewById(R.id.ivBack);
        selfieLayout = view.findViewById(R.id.lySelfy);
        selfieImage = view.findViewById(R.id.ivSelfy);
        Button nextButton = view.findViewById(R.id.btNext);
        nextButton.setOnClickListener(new CardImageClickListener(this, 0));

        frontLayout.setOnClickListener(new CardImageClickListener(this, 1));
        backLayout.setOnClickListener(new CardImageClickListener(this, 2));

        selfieLayout.setOnClickListener(new CardImageClickListener(this, 3));


        return view;
    }

    /**
     * Opens the picker with option 0 and 3 by 2 aspect extras under code 100, and the caller must
     * set pickTarget first. Without permission it only shows a toast, since hasCameraPermission
     * has already fired the request.
     */
    public final void launchCamera() {
        if (hasCameraPermission()) {
            Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
            intent.putExtra("image_picker_option", 0);
            intent.putExtra("lock_aspect_ratio", true);
            intent.putExtra("aspect_ratio_x", 3);
            intent.putExtra("aspect_ratio_Y", 2);
            intent.putExtra("set_bitmap_max_width_height", false);

            startActivityForResult(intent, 100);
        } else {
            Toast.makeText(getContext(), "يرجى السماح باستخدام الكاميرا", Toast.LENGTH_SHORT).show();
        }
        return;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception here, such as a null data intent or a viewModel not yet set, is recorded
        // to Crashlytics instead of propagating.
        try {
            if (requestCode == 100) {
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the chosen file as a Uri in the "path" extra, and only
                    // its path part is kept and posted.
                    Uri uri = data.getParcelableExtra("path");
                    if (pickTarget == 1) {
                        frontImagePathValue = uri.getPath();
                        // postValue delivers later on the main thread, and UploadObserver then
                        // shows the image and writes the same value back into frontImagePathValue.
                        viewModel.frontImagePath.postValue(frontImagePathValue);
                    } else if (pickTarget == 2) {
                        backImagePath = uri.getPath();
                        viewModel.backImagePath.postValue(backImagePath);
                    } else {
                        // The selfie picked through code 100 is displayed and stored like the one
                        // from code 70.
                        selfieImage.setImageURI(Uri.parse(uri.getPath()));
                        selfieImagePath = uri.getPath();
                        viewModel.selfiePath.postValue(selfieImagePath);
                    }
                    return;
                }
            } else {
                // Selfie result from the picker started in CardImageClickListener with 2 by 2
                // aspect extras. The image is shown by UploadObserver's default case, not here.
                if (requestCode == 70) {
                    if (resultCode == Activity.RESULT_OK) {
                        Uri uri = data.getParcelableExtra("path");
                        selfieImagePath = uri.getPath();
                        viewModel.selfiePath.postValue(selfieImagePath);
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending slot so onCreateView can restore it.
        outState.putInt("pick_target", pickTarget);
    }

    /**
     * source 1 means the camera and any other value means the gallery. target becomes pickTarget,
     * so the code-100 result fills that slot.
     */
    @Override
    public final void onImageSourceSelected(int source, int target) {
        pickTarget = target;
        if (source == 1) {
            launchCamera();
        } else {
            // The gallery route (option 1) starts the picker without a permission check and
            // without the max width/height extra.
            Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
            intent.putExtra("image_picker_option", 1);
            intent.putExtra("lock_aspect_ratio", true);
            intent.putExtra("aspect_ratio_x", 3);
            intent.putExtra("aspect_ratio_Y", 2);

            startActivityForResult(intent, 100);
        }
    }

    /**
     * The permission sets per API level match hasCameraPermission: camera only on 33 and above,
     * read storage added on 29 to 32, and write storage also added below 29. The request goes
     * through the activity, so the grant result arrives at the activity's callback.
     */
    public final void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    100);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    100);
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    100);
        }
    }

    /**
     * Checks the same per-API set, and when anything is missing it fires requestCameraPermission
     * and returns false, so one call both tests and asks. Below API 23 permissions are granted at
     * install, so it returns true.
     */
    public final boolean hasCameraPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestCameraPermission();
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestCameraPermission();
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestCameraPermission();
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * The ViewModel is scoped to the activity, so ConfirmFragment sees the same LiveData. The
     * observers follow the view lifecycle, and kinds 0 to 3 map to upgradeResponse, front, back
     * and selfie in UploadObserver.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = (ProfileUpgradeViewModel) new ViewModelProvider(requireActivity()).get(ProfileUpgradeViewModel.class);
        viewModel.upgradeResponse.observe(getViewLifecycleOwner(), new UploadObserver(this, 0));
        viewModel.frontImagePath.observe(getViewLifecycleOwner(), new UploadObserver(this, 1));
        viewModel.backImagePath.observe(getViewLifecycleOwner(), new UploadObserver(this, 2));
        viewModel.selfiePath.observe(getViewLifecycleOwner(), new UploadObserver(this, 3));
    }
}
