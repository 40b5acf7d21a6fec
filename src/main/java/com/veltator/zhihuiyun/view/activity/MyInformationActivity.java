/*
 * Changes the avatar through a chain of activity results. A camera or album pick is written into
 * one cache file, that file's path goes to a clipping screen, and the clipped path is uploaded.
 * The request codes tell the three returns apart in onActivityResult. UPLOAD_PHOTO has the same
 * value as REQUEST_CAMERA but is matched only in dataBack, a separate channel. mUserInfo, read in
 * initData, is the object updated and re-cached after the upload, so when it is null even a
 * successful upload ends in the failure toast.
 */
package com.veltator.zhihuiyun.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.PostResultBean;
import com.veltator.zhihuiyun.head.ClipPictureActivity;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.GlideUtils;
import com.veltator.zhihuiyun.util.LogUtils;
import com.veltator.zhihuiyun.util.PhotoUtils;
import com.veltator.zhihuiyun.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 个人信息：the cached user's avatar, name, phone and role. Tapping the avatar row picks a new
 * picture (camera or album), clips it in ClipPictureActivity and uploads it; the server's answer is
 * the avatar's new path, which is cached and posted on EventBus for the me tab.
 */
public class MyInformationActivity extends AbsNavBaseActivity {
    /**
     * Request codes for startActivityForResult; REQUEST_CAMERA also serves as the permission
     * request code, so requestPermissionSuccess can tell a granted camera permission and retry.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CLIP = 3;
    /**
     * Request id passed to the upload call and matched in dataBack.
     */
    private static final int UPLOAD_PHOTO = 1;

    @BindView(R.id.lin_photo)
    LinearLayout linPhoto;
    @BindView(R.id.im_photo)
    ImageView imPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_role)
    TextView tvRole;

    /**
     * Read from the cache in initData and stays null when nothing is cached; dataBack sets its
     * avatar and caches it again.
     */
    private UserInfoBean.ResultBean mUserInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_information;
    }

    @Override
    protected void initView() {
        // Turns off the base class's refresh and load-more on this page.
        setRefreshEnable(false);
        setLoadMoreEnable(false);
        setTitle("个人信息");
    }

    @Override
    protected void initData() {
        // The role is read separately and shown even when no user info is cached.
        tvRole.setText(UserInfoManger.getRoleStr());
        mUserInfo = UserInfoManger.getUserInfo(this);
        if (mUserInfo != null) {
            GlideUtils.LoadHeadImage(this, mUserInfo.getAvatar(), imPhoto, R.drawable.head_default);
            tvName.setText(mUserInfo.getName());
            tvPhone.setText(mUserInfo.getPhone());
        }
    }

    @Override
    protected void initEvent() {
    }

    @OnClick(R.id.lin_photo)
    public void onClickPhoto() {
        PhotoUtils.showSelectPhotoDialog(this, new PhotoUtils.OnPictureListener() {
            @Override
            public void onCamera(View v) {
                openCamera();
            }

            @Override
            public void onAlbum(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
    }

    private void openCamera() {
        // Without the camera permission this only asks for it and returns;
        // requestPermissionSuccess calls it again once granted, which then starts the capture.
        String[] perms = {Manifest.permission.CAMERA};
        if (!isHavePernission(perms)) {
            requestPermission(perms, REQUEST_CAMERA);
            return;
        }
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        if (requestCode == REQUEST_CAMERA) {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without an intent ends the flow here, since every branch
        // below reads from data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // without an output file the camera hands back its picture as the "data" extra
                Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                // The returned bitmap is JPEG-encoded at quality 100 into the cache file before
                // clipping; when there is no bitmap, nothing happens.
                if (bitmap != null) {
                    startClip(savePicture(out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)));
                }
                break;
            case REQUEST_ALBUM:
                Uri uri = data.getData();
                if (uri != null) {
                    startClip(savePicture(out -> {
                        // The album picture is copied as raw bytes in 8 KB chunks; a null stream
                        // from the resolver writes nothing, and the empty file's path still goes
                        // on to clipping.
                        try (InputStream in = getContentResolver().openInputStream(uri)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while (in != null && (n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }));
                }
                break;
            case REQUEST_CLIP:
                String path = data.getStringExtra(ClipPictureActivity.CLIP_PATH);
                // An empty clip path uploads nothing and shows no message.
                if (!TextUtils.isEmpty(path)) {
                    showLoading("正在上传头像");
                    // The answer comes back later through dataBack under the UPLOAD_PHOTO request
                    // id.
                    HttpRequest.getInstance().uploadUserPhoto(getApplicationContext(), this, path, UPLOAD_PHOTO);
                }
                break;
        }
    }

    /**
     * Lets savePicture own the file and its stream while each source only writes bytes; an
     * IOException thrown here turns into a null path.
     */
    private interface PictureWriter {
        void write(OutputStream out) throws IOException;
    }

    /**
     * Writes the picked picture into the cache and returns its path, or null when it can't be read.
     */
    private String savePicture(PictureWriter writer) {
        // Every pick overwrites the same head/picked.jpg under the cache directory, so only the
        // latest picture is kept.
        File file = new File(getCacheDir(), "head/picked.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            writer.write(out);
            return file.getPath();
        } catch (IOException e) {
            LogUtils.e("MyInformationActivity", "--", e);
            return null;
        }
    }

    private void startClip(String path) {
        // A null path from savePicture stops here with a toast; otherwise ClipPictureActivity gets
        // the path and answers under REQUEST_CLIP.
        if (path == null) {
            showToast("图片读取失败");
            return;
        }
        Intent intent = new Intent(this, ClipPictureActivity.class);
        intent.putExtra(ClipPictureActivity.IMAGE_PATH, path);
        startActivityForResult(intent, REQUEST_CLIP);
    }

    @Override
    public void dataBack(String json, int requestId) {
        super.dataBack(json, requestId);
        // A failed request ends with a toast before the request id is even checked.
        if (StringUtil.requestIsFail(json)) {
            showToast("数据请求失败");
            return;
        }
        if (requestId == UPLOAD_PHOTO) {
            PostResultBean bean = JSONObject.parseObject(json, PostResultBean.class);
            // Success needs status 200, a non-empty result (the avatar's new path) and cached user
            // info; the avatar is then saved, reloaded and posted before the success toast.
            if (bean != null && bean.getStatusCode() == 200 && !TextUtils.isEmpty(bean.getResult()) && mUserInfo != null) {
                mUserInfo.setAvatar(bean.getResult());
                UserInfoManger.cacheUserInfo(this, mUserInfo);
                GlideUtils.LoadHeadImage(this, mUserInfo.getAvatar(), imPhoto, R.drawable.head_default);
                EventBus.getDefault().post(mUserInfo);
                showToast("头像上传成功");
            } else {
                // Shows the server's message when there is one, otherwise a generic failure text.
                showToast(bean == null || TextUtils.isEmpty(bean.getMessage()) ? "头像上传失败" : bean.getMessage());
            }
        }
    }
}
