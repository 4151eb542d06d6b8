/*
 * Asks another app for an image as soon as the screen is created and shows whatever comes back in
 * a single ImageView. onCreate chooses the request from the launching intent, and onActivityResult
 * takes the one reply.
 */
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
        Intent intent;
        if ("camera".equals(getIntent().getStringExtra("type"))) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
        }
        // Request code 0 is never checked on the way back, because this screen only ever makes
        // this one request.
        startActivityForResult(intent, 0);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ImageView photo = findViewById(R.id.photoimageID);
        // A picker answers with a content Uri; a camera given no output target returns only a
        // small thumbnail bitmap in the extras under "data".
        if (data.getData() != null) {
            photo.setImageURI(data.getData());
        } else {
            photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }
}
