package core;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's themed screens. */
public class ThemedActivity extends AppCompatActivity {
}
