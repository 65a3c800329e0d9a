package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MineInfoPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.MineInfoView;
import com.galtevia.amuseadjacentbusiness.util.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Profile screen. It shows the profile passed as "resultBean", and a tap on the avatar picks a new
 * image from the gallery and uploads it.
 */
public class MineInfoActivity extends BaseActivity<MineInfoPresent> implements MineInfoView, View.OnClickListener {

    /**
     * Request code of the system image picker.
     */
    private static final int PICK_IMAGE = 1;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_image)
    CircleImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Path of the picked image; it is shown once the server has accepted it.
     */
    String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_info_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected MineInfoPresent getPresenter() {
        return new MineInfoPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "个人信息");

        // MineFragment opens this screen only once its info has loaded, so the bean and its
        // object are present.
        BaseResultBean resultBean = (BaseResultBean) getIntent().getSerializableExtra("resultBean");
        BaseResultBean.ObjectInfo obiect = resultBean.getObiect();
        PicassoUtil.showPhoto(this, obiect.getIcon(), ivImage);
        tvName.setText(obiect.getNickname());
        tvPhone.setText(obiect.getLoginname());
        tvAddress.setText(obiect.getAddress());

        ivImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                //选择头像
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path = getImagePath(data.getData());
            if (TextUtils.isEmpty(path)) {
                toast("图片获取失败");
                return;
            }
            imagePath = path;
            presenter.changIcon(path);
        }
    }

    /**
     * A file: Uri gives its path directly; a content Uri is copied into the cache, which the
     * picker's read grant allows. Returns null when the picture cannot be read.
     */
    private String getImagePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(getCacheDir(), "avatar.jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Called after the server accepted the new avatar. Result code 100 makes MineFragment reload
     * its info.
     */
    @Override
    public void setResult() {
        ivImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        setResult(100);
    }
}
