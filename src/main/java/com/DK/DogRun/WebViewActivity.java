package com.DK.DogRun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * Screen started by TakePhoto: extra "type" "camera" takes a photo, any other type picks a
 * picture; the photo is shown in photoimageID, and a cancelled answer finishes the screen.
 */
public class WebViewActivity extends Activity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main);
        Intent i1;
        if ("camera".equals(getIntent().getStringExtra("type"))) {
            i1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            i1 = new Intent(Intent.ACTION_PICK);
            i1.setType("image/*");
        }
        startActivityForResult(i1, 0);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ImageView photo = (ImageView) findViewById(R.id.photoimageID);
        if (data.getData() != null) {
            photo.setImageURI(data.getData());
        } else {
            photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }
}
