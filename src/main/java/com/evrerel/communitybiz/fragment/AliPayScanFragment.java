/*
 * Shows a QR code for the data.ali_url link passed in the fragment's arguments. onCreateView
 * inflates and binds the views, and onActivityCreated then calls initData, which relies on
 * ivAliCode already being bound. initData renders the link to a timestamped JPEG and loads that
 * file into the image view. The public filePath and QrCode fields hold the last file and whether
 * rendering succeeded, and onDestroy deletes that file.
 */
package com.evrerel.communitybiz.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.utils.QRCodeUtil;
import com.evrerel.communitybiz.utils.Utils;

import java.io.File;

public class AliPayScanFragment extends BaseFragment {

    public boolean QrCode;

    @BindView(R.id.iv_ali_code)
    ImageView ivAliCode;
    @BindView(R.id.ll_ali_scan)
    LinearLayout llAliScan;

    private Data data;
    private double amount;
    public String filePath;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alipay_scan, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();

    }

    private void initData() {
        Bundle bundle = getArguments();
        data = (Data) bundle.getSerializable("data");
        amount = bundle.getDouble("amount");
        if (data != null) {
            // If initData runs again on the same instance, the earlier image is deleted before a
            // new path replaces it.
            if (filePath != null) {
                new File(filePath).delete();
            }
            // The millisecond timestamp gives each render its own file, named ali_<millis>.jpg
            // under Utils.getFileRoot.
            filePath = Utils.getFileRoot(getContext()) + File.separator + "ali_" + System.currentTimeMillis() + ".jpg";
            QrCode = QRCodeUtil.createQRImage(getContext(), "black",
                    data.ali_url, 200, 200, null, filePath);
            // On a false result nothing is decoded and the image view keeps its previous content.
            if (QrCode) {
                ivAliCode.setImageBitmap(BitmapFactory.decodeFile(filePath));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (filePath != null) {
            new File(filePath).delete();
        }
    }
}
