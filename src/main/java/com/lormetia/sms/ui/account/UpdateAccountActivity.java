/*
 * Screen for attaching three images, front, back and selfie, each picked through
 * ImagePickerActivity and shown in its ImageView, with a check box ticked for back and selfie.
 * Each image layout gets an UpdateAccountClickListener carrying its own type;
 * onImageSourceSelected receives a source flag and image type, stores the type in
 * pendingImageType, checks camera permission on the camera path, and starts the picker with
 * request code 100. onActivityResult then reads pendingImageType to decide which view gets the
 * result. On creation it also launches FristActivity and empties the cached camera folder.
 */
package com.lormetia.sms.ui.account;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import app.account2.ImageSourceListener;
import app.account2.ImageTask;
import app.account2.UpdateAccountClickListener;
import app.adapter.AccountClickListener;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.ImagePickerActivity;
import com.lormetia.sms.ui.view.StepperView;

import listeners.IndexClickListener;

import favorites.BaseSmsActivity;

import java.io.File;

public class UpdateAccountActivity extends BaseSmsActivity implements ImageSourceListener {
    public LinearLayout frontLayout;
    public LinearLayout backLayout;
    public LinearLayout selfieLayout;
    public LinearLayout formLayout;

    public ImageView frontImage;
    public ImageView backImage;
    public CheckBox backCheckBox;
    public ImageView selfieImage;
    public CheckBox selfieCheckBox;
    /**
     * Sent as image_picker_option on the camera path; the gallery path sends 1 instead.
     */
    public static final int DEFAULT_FLAG=0;

    /**
     * Set before the picker starts and read when its result comes back: 1 fills the front view, 2
     * the back view, any other value the selfie view.
     */
    public int pendingImageType;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_account);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarl);
        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");// Sets an empty title for the toolbar
        } catch (Exception e) {

        }
        StepperView step = findViewById(R.id.stepperView);
        // This screen keeps its stepper fixed at step 2.
        step.setCurrentStep(2);
        // Starts FristActivity straight away, so that wizard opens on top of this screen as soon
        // as it is created.
        startActivity(new Intent(this, FristActivity.class));

        LinearLayout btSelectId= findViewById(R.id.lySelectID);
        frontLayout=(LinearLayout)findViewById(R.id.lyFront);
        backLayout=(LinearLayout)findViewById(R.id.lyBack);
        frontImage=(ImageView)findViewById(R.id.ivFront);
        backImage=(ImageView)findViewById(R.id.ivBack);
        backCheckBox=(CheckBox)findViewById(R.id.checkBox2);
        selfieLayout=(LinearLayout)findViewById(R.id.lySelfy);
        selfieImage=(ImageView)findViewById(R.id.ivSelfy);
        formLayout=(LinearLayout)findViewById(R.id.lyForm);
        selfieCheckBox=(CheckBox)findViewById(R.id.checkBox3);
        Button btContinue=findViewById(R.id.btSend);
        btContinue.setOnClickListener(new IndexClickListener(24, this));
        formLayout.setOnClickListener(new AccountClickListener(1));
        // One listener class serves all three image layouts, each given its own type, 0, 1 or 2.
        frontLayout.setOnClickListener(new UpdateAccountClickListener(this,0));
        backLayout.setOnClickListener(new UpdateAccountClickListener(this,1));
        selfieLayout.setOnClickListener(new UpdateAccountClickListener(this,2));

        // Deletes each file directly inside the camera folder of the external cache; subfolders
        // are not walked and delete results are not checked.
        File mediaDir = new File(getExternalCacheDir(), "camera");
        if (mediaDir.exists() && mediaDir.isDirectory()){
            File[] files = mediaDir.listFiles();
            for (File file : files) {
                file.delete(); // delete each file
            }
        }
    }

    @Override
    public final void onImageSourceSelected(int flag, int imageType) {
        this.pendingImageType = imageType;

        if(flag == 1){
            boolean hasPermissionToCamera = true;
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without the permission only the request is made, with code 100, and this call
                // starts no picker.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        100);
                hasPermissionToCamera = false;
            }
            if (hasPermissionToCamera) {
                Intent intent = new Intent(this, ImagePickerActivity.class);
                intent.putExtra("image_picker_option", DEFAULT_FLAG);
                intent.putExtra("lock_aspect_ratio", true);
                intent.putExtra("aspect_ratio_x", 3);
                intent.putExtra("aspect_ratio_Y", 2);
                // Only the camera path turns off the bitmap max width and height option; both
                // paths lock a 3:2 aspect ratio.
                intent.putExtra("set_bitmap_max_width_height", false);
                startActivityForResult(intent, 100);
            }
        }else{
            Intent intent = new Intent(this, ImagePickerActivity.class);
            intent.putExtra("image_picker_option", 1);
            intent.putExtra("lock_aspect_ratio", true);
            intent.putExtra("aspect_ratio_x", 3);
            intent.putExtra("aspect_ratio_Y", 2);
            startActivityForResult(intent, 100);
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the picker; a successful result carries the image Uri in the "path"
        // extra.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getParcelableExtra("path");
                try {
                    // Front and back images are compressed by ImageTask into a new file whose path
                    // is shown; the selfie is shown from the picked path as is. The front branch
                    // ticks no check box.
                    if(pendingImageType == 1){
                        String filePath = new ImageTask(this).compressImage(uri.getPath());
                        frontImage.setImageURI(Uri.parse(filePath));
                    }else if(pendingImageType == 2){
                        String filePath = new ImageTask(this).compressImage(uri.getPath());
                        backImage.setImageURI(Uri.parse(filePath));
                        backCheckBox.setChecked(true);
                    }else{
                        selfieImage.setImageURI(Uri.parse(uri.getPath()));
                        selfieCheckBox.setChecked(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 70) {
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                selfieImage.setImageBitmap(bitmap);
                selfieCheckBox.setChecked(true);
            }
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Up finishes this screen at once, with no confirmation dialog.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
