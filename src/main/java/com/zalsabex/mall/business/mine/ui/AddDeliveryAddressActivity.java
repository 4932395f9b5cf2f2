/*
 * Form for adding a new delivery address or editing an existing one. The title extra decides which
 * request Save sends, and the "bean" extra, when present, pre-fills the form. The region comes
 * from a province picker, or from the bean, and is kept in fields. The name, phone and street line
 * are read from the inputs only when Save is tapped. After validation, addAddress or editAddress
 * posts the fields to the server and closes the screen once the response code is 0.
 */
package com.zalsabex.mall.business.mine.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.business.mine.bean.AddressBean;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.ActivityAddAddressBinding;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.view.PickerView;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.KeyboardUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.utils.TagEvent;
import com.elnoro.baselib.common.widget.loading.LoadingUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddDeliveryAddressActivity extends BaseMallActivity {

    private ActivityAddAddressBinding binding;
    /**
     * Set from the intent extra. At save time it selects add or edit, and it is also shown in the
     * title bar.
     */
    private String title;
    private String name;
    private String phone;
    /**
     * The province, city and area are filled either by setEditAddressData or by the picker.
     * Province is the one that Save validates.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Holds the joined region while pre-filling. When Save is tapped it is overwritten with the
     * street-line input.
     */
    private String addressDetail;
    private AddressBean bean;
    private int id;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        title = getIntent().getStringExtra("title");
        // The bean is null when adding. Edit mode reads its addressId, so editing needs it
        // present.
        bean = (AddressBean) getIntent().getSerializableExtra("bean");
        // Falls back to 0 when the extra is absent.
        id = getIntent().getIntExtra("id", 0);
        binding.include.normalTitle.setText(title);
        binding.ivDefault.setOnClickListener(this);
        binding.tvLocation.setOnClickListener(this);
        binding.btSave.setOnClickListener(this);
        setEditAddressData();
    }

    private void setEditAddressData() {
        if (bean != null) {
            binding.etName.setText(bean.receiveName);
            binding.etPhone.setText(bean.receivePhone);
            province = bean.province;
            city = bean.city;
            area = bean.area;
            // The pre-filled region text joins the parts with no separator, while the picker joins
            // them with spaces. For example, a picked region shows "A B C", but a pre-filled one
            // shows "ABC".
            addressDetail = province + city + area;
            binding.tvLocation.setText(addressDetail);
            binding.etLocationDetail.setText(bean.address);
            // Only a default address changes the toggle. Otherwise the toggle keeps its layout's
            // initial state.
            if (bean.def) {
                binding.ivDefault.setImageResource(R.mipmap.address_check);
                binding.ivDefault.setSelected(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The toggle's selected state is the only record of the default choice. Both save
            // requests read it directly as "def".
            case R.id.iv_default:
                if (binding.ivDefault.isSelected()) {
                    binding.ivDefault.setImageResource(R.mipmap.address_un_check);
                    binding.ivDefault.setSelected(false);
                } else {
                    binding.ivDefault.setImageResource(R.mipmap.address_check);
                    binding.ivDefault.setSelected(true);
                }
                break;
            case R.id.tv_location:
                showCityPickerDialog();
                break;
            // The checks run in order, and only the first empty field gets a prompt. For the
            // region, only province is checked.
            case R.id.bt_save:
                name = binding.etName.getText().toString();
                phone = binding.etPhone.getText().toString();
                addressDetail = binding.etLocationDetail.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入收货人");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入联系人电话");
                } else if (TextUtils.isEmpty(province)) {
                    ToastUtils.show("请选择省市区");
                } else if (TextUtils.isEmpty(addressDetail)) {
                    ToastUtils.show("请输入详细地址");
                } else {
                    // The list screen passes "添加地址" when adding and "修改地址" when editing, so a
                    // title containing "添加" sends an add request and any other title sends an
                    // edit.
                    if (title.contains("添加")) {
                        addAddress();
                    } else {
                        editAddress();
                    }
                }
                break;
        }
    }

    private void showCityPickerDialog() {
        // The soft keyboard is hidden before the picker opens, so the picker is not drawn under
        // it.
        KeyboardUtils.hideSoftInput(activity);
        PickerView.showProvincePicker(activity, content -> {
            // The picker returns its choice as a map keyed by "province", "city" and "area". The
            // cast is unchecked.
            Map<String, String> map = (Map<String, String>) content;
            province = map.get("province");
            city = map.get("city");
            area = map.get("area");
            binding.tvLocation.setText(province + " " + city + " " + area);
        });
    }

    public void addAddress() {
        // The request starts from the shared base map, and the form fields are added on top of it.
        Map<String, Object> map = PhoneModelUtils.getMap();
        map.put("receiveName", name);
        map.put("receivePhone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", addressDetail);
        map.put("def", binding.ivDefault.isSelected());

        // The progress dialog is dismissed at the start of onDataNext, before the code is checked.
        dialogHandlerImp.showDialog();

        // The request is bound to this activity's lifecycle, with schedulers applied, so the
        // response is handled on the UI thread.
        HttpManager.getInstance().getApi(HomeHttpClientApi.class).addAddress(userId, map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("address", "add_address==" + t);
                        dialogHandlerImp.dismissDialog();
                        // The body must be a JSON object with an integer "code". If the code is
                        // not 0, the server's "message" is shown and the form stays open so it can
                        // be sent again.
                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        int code = jsonObject.getInteger("code");
                        if (code == 0) {
                            ToastUtils.show("添加成功");
                            // Returns the new address to the caller with result code 102 and also
                            // posts event ADDRESS_EDIT with its JSON, so screens that did not start
                            // this one can update. The returned bean has no addressId.
                            Intent intent = new Intent();
                            AddressBean bean = new AddressBean();
                            bean.receiveName = name;
                            bean.receivePhone = phone;
                            bean.province = province;
                            bean.city = city;
                            bean.area = area;
                            bean.address = addressDetail;
                            bean.def = binding.ivDefault.isSelected();
                            intent.putExtra("address", bean);
                            setResult(102, intent);
                            EventBus.getDefault().post(new TagEvent(AppConstant.ADDRESS_EDIT, JSON.toJSON(bean).toString()));
                            finish();
                        } else {
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    }
                });
    }

    public void editAddress() {
        Map<String, Object> map = PhoneModelUtils.getMap();
        map.put("receiveName", name);
        map.put("receivePhone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", addressDetail);
        map.put("addressId", bean.addressId);
        map.put("def", binding.ivDefault.isSelected());
        // The edit request uses the shared loading overlay, not the dialog handler that the add
        // request uses.
        LoadingUtil.showLoading(activity);
        // The fields are the same as for an add, plus the addressId of the bean being edited.
        HttpManager.getInstance().getApi(HomeHttpClientApi.class).editAddress(userId, map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("address", "editaddress==" + t);
                        LoadingUtil.hideLoading(activity);
                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        int code = jsonObject.getInteger("code");
                        if (code == 0) {
                            ToastUtils.show("修改成功");
                            // An edit closes with no result and no event. The list screen picks up
                            // the change by reloading page 1 in its onResume.
                            finish();
                        } else {
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    }
                });
    }
}
