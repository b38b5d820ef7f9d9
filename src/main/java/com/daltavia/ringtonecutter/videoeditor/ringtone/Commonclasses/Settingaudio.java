/*
 * Edits the save folder for cut audio. onCreate fills the text field from
 * Preferencemanager.getDirectory, and Save writes the field's text back with setDirectory, then
 * closes the screen. The text is stored exactly as typed, and leaving with Back discards the edit.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.daltavia.ringtonecutter.videoeditor.ringtone.R;

/**
 * Shows the folder the cut audio is saved in and keeps a changed one.
 */
public class Settingaudio extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingaudio);
        final EditText directory = findViewById(R.id.directory);
        directory.setText(Preferencemanager.getDirectory());
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preferencemanager.setDirectory(directory.getText().toString());
                finish();
            }
        });
    }
}
