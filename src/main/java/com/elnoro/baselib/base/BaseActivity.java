package com.elnoro.baselib.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elnoro.baselib.R;
import com.elnoro.baselib.handler.dialoghandler.DialogHandlerImp;
import com.elnoro.baselib.handler.httperrorhandler.HttpErrorHandlerImp;

/**
 * Base of every screen. Subclasses set their content in initView, which onCreate calls once the
 * handlers are ready and the screen is registered with AppManager.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public BaseActivity activity;
    public HttpErrorHandlerImp<String> httpErrorHandlerImp;
    public DialogHandlerImp dialogHandlerImp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The handlers and the AppManager entry exist before initView runs, so subclasses can use
        // them and currentActivity() while they build the screen.
        super.onCreate(savedInstanceState);
        activity = this;
        httpErrorHandlerImp = new HttpErrorHandlerImp<>(this);
        dialogHandlerImp = new DialogHandlerImp(this);
        AppManager.getInstance().addActivity(this);
        initView();
    }

    public void initView() {
    }

    /**
     * Runs after each setContentView; a title bar in the new content gets its back arrow wired.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.normal_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
    }

    /**
     * Subclasses that override onClick must call super, or the title bar's back arrow stops
     * closing the screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.normal_title_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal the stack would keep destroyed activities, and finishAllActivity
        // would reach them.
        AppManager.getInstance().removeActivity(this);
    }
}
