/*
 * Shows a scannable QR image of the wx_url of a Data passed in the fragment arguments.
 * onCreateView inflates the layout and binds the two view fields. onActivityCreated then runs
 * initData, which needs those views bound: it writes the QR image to a file and decodes it into
 * ivSecondCode. onDestroy deletes that file.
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

public class WXPayScanFragment extends BaseFragment {

    /**
     * Package-private rather than private, so the binder in the same package can assign it.
     */
    @BindView(R.id.iv_second_code)
    ImageView ivSecondCode;

    @BindView(R.id.ll_wx_scan)
    LinearLayout llWxScan;

    private double amount;
    public String filePath;
    public boolean QrCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wxpay_scan, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initData();
    }

    Data data;

    private void initData() {
        Bundle bundle = getArguments();
        // Arguments must be set. A missing "data" means nothing is drawn, and a missing "amount"
        // reads as 0.0.
        data = (Data) bundle.getSerializable("data");// 获取其中的单个数据
        amount=bundle.getDouble("amount");

        if (data!=null){
            // Removes an image left by an earlier call, so only the newest file remains. A name
            // such as wx_<millis>.jpg keeps each new file distinct.
            if (filePath != null) {
                new File(filePath).delete();
            }
            filePath = Utils.getFileRoot(getContext())+ File.separator + "wx_"+System.currentTimeMillis()+".jpg";
            QrCode = QRCodeUtil.createQRImage(getContext(),"black",data.wx_url,200,200,null,filePath);

            // Decodes only when QRCodeUtil reports success, so ivSecondCode keeps its previous
            // image otherwise.
            if (QrCode){
                ivSecondCode.setImageBitmap(BitmapFactory.decodeFile(filePath));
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
