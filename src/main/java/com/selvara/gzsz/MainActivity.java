/*
 * Provides a launcher screen that chooses a URL and starts a web activity with it. One checkbox
 * switches between two built-in URLs and updates an environment label. A second checkbox shows a
 * text field whose URL overrides the built-in one. On button click the choice goes into the "url"
 * extra of an intent whose action comes from a string resource.
 */
package com.selvara.gzsz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

@Deprecated
public class MainActivity extends AppCompatActivity {

    /**
     * These view references are bound in onCreate after setContentView and are null before then.
     */
    Button button;
    TextView tv_env;
    CheckBox checkBox;
    CheckBox checkboxInput;
    EditText input_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        button=findViewById(R.id.tv_btn);
        tv_env=findViewById(R.id.tv_env);
        checkBox=findViewById(R.id.checkbox_env);
        checkboxInput=findViewById(R.id.checkbox_input);
        input_url=findViewById(R.id.input_url);
        // Only the label changes here; the URL itself is read from checkBox's state at click time.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //这段代码是当点击 CheckBox 就执行，可以设置
                if (isChecked) {
                    tv_env.setText("当前环境生产");
                }else{
                    tv_env.setText("当前环境测试");
                }
            }
        });

        checkboxInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //这段代码是当点击 CheckBox 就执行，可以设置
                if (isChecked) {
                    // Hiding with GONE keeps the typed text. The click handler also checks
                    // checkboxInput, so text in a hidden field is ignored.
                    input_url.setVisibility(View.VISIBLE);
                }else{
                    input_url.setVisibility(View.GONE);
                }
            }

        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is an implicit intent built from the resource's action string.
                // startActivity throws ActivityNotFoundException if nothing handles that action.
                Intent web = new Intent(getString(R.string.activity_carbin_main));
                // A checked box selects the first URL and an unchecked box the second; this value
                // stays unless the override below applies.
                web.putExtra("url",checkBox.isChecked()?"http://h5.prod.example/www_c/pages/mkt/html":"http://test.example:18080/index.html#/");
                if(checkboxInput.isChecked()&&!TextUtils.isEmpty(input_url.getText().toString())){
                    String textUrl=input_url.getText().toString().trim();
                    if(textUrl.startsWith("http://") || textUrl.startsWith("https://")){
                        web.putExtra("url",textUrl);
                    }
                }
                startActivity(web);
            }
        });

    }

}
