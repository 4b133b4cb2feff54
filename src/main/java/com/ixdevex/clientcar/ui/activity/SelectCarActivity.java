/*
 * Edits a car record through pickers and text inputs and saves it to the server, either as a new
 * car or as an update. initData prefills the form in edit mode, strips the car keys from arguments
 * and requests the brand list. Choosing a brand requests that brand's models, and the model picker
 * works only once those have arrived. Save posts the form to the add or the update endpoint
 * depending on carId. RequestData routes each response by its bean type and closes the screen
 * after a successful save.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.AddCarBean;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetBrandBean;
import com.ixdevex.clientcar.bean.ModelListBean;
import com.ixdevex.clientcar.bean.UpUserCarBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Adds the user's car or, with arguments "SelectCarActivity" = "-1" and the car's fields (as the "my"
 * page puts them), edits it.
 */
public class SelectCarActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_brand)
    TextView tvBrand;
    @Bind(R.id.tv_model)
    TextView tvModel;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.et_mileage)
    EditText etMileage;
    @Bind(R.id.bu_save)
    Button buSave;
    /** The car being edited, null when adding one. */
    String carId;
    /**
     * Set by the brand response; it stays null before that, so the brand picker does nothing until
     * then.
     */
    List<GetBrandBean.ResultDataBean> brands;
    /**
     * Null until the chosen brand's model list arrives, and reset to null whenever a new brand is
     * picked.
     */
    List<ModelListBean.ResultDataBean> models;

    @Override
    public int getResID() {
        return R.layout.activity_select_car;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的车辆");
    }

    @Override
    public void initData() {
        // Only the exact value "-1" selects edit mode; otherwise carId stays null and the form
        // starts empty.
        if ("-1".equals(arguments.get("SelectCarActivity"))) {
            carId = arguments.get("id");
            tvBrand.setText(arguments.get("carBrand"));
            tvModel.setText(arguments.get("carModel"));
            etNumber.setText(arguments.get("carNumber"));
            tvTime.setText(arguments.get("carRoadtime"));
            etMileage.setText(arguments.get("carMileage"));
        }
        // Removal happens after the reads above and in both modes, so arguments no longer carries
        // these car fields.
        for (String key : new String[]{"SelectCarActivity", "carBrand", "carModel", "carNumber", "carRoadtime", "carMileage", "id"}) {
            arguments.remove(key);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_BRAND);
        HttpManager.post(map, GetBrandBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    /**
     * The reply arrives in RequestData as a ModelListBean and fills models.
     */
    private void getModelFormServer(String brandId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MODEL_LIST);
        map.put("brandId", brandId);
        HttpManager.post(map, ModelListBean.class, this);
    }

    @OnClick({R.id.ib_close, R.id.tv_brand, R.id.tv_model, R.id.tv_time, R.id.bu_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_brand:
                if (brands != null) {
                    String[] names = new String[brands.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = brands.get(i).name;
                    }
                    new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tvBrand.setText(brands.get(which).name);
                            // Clearing the model text and the model list stops a model of the
                            // previous brand from being kept or offered.
                            tvModel.setText("");
                            models = null;
                            getModelFormServer(brands.get(which).id);
                        }
                    }).show();
                }
                break;
            case R.id.tv_model:
                // Without a model list (no brand picked yet, or its list not yet loaded), the user
                // is asked to choose a brand first.
                if (models == null) {
                    ToastUtils.showToast("请先选择汽车品牌");
                    break;
                }
                // The array is final so the dialog listener can read it.
                final String[] names = new String[models.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = models.get(i).name;
                }
                new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvModel.setText(names[which]);
                    }
                }).show();
                break;
            case R.id.tv_time:
                // The picker opens on today's date.
                Calendar now = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // DatePicker months start at 0, so month 0 and day 5 appear after the year
                        // as -01-05.
                        tvTime.setText(String.format("%d-%02d-%02d", year, month + 1, day));
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.bu_save:
                HashMap<String, String> map = new HashMap<>();
                // carId decides the mode: null posts to ADD_CAR and expects an AddCarBean;
                // otherwise the request goes to UP_USERCAR with carId and expects an
                // UpUserCarBean.
                map.put("url", carId == null ? ServerConstants.ADD_CAR : ServerConstants.UP_USERCAR);
                if (carId != null) {
                    map.put("carId", carId);
                }
                // Each value is the text as displayed, so a field left blank is sent as an empty
                // string.
                map.put("carBrand", tvBrand.getText().toString());
                map.put("carModel", tvModel.getText().toString());
                map.put("carNumber", etNumber.getText().toString());
                map.put("carRoadtime", tvTime.getText().toString());
                map.put("carMileage", etMileage.getText().toString());
                HttpManager.post(map, carId == null ? AddCarBean.class : UpUserCarBean.class, this);
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetBrandBean) {
                brands = ((GetBrandBean) in).resultData;
                // In edit mode the prefilled brand name is matched against the list, and that
                // brand's models are fetched, so the model picker works without picking the brand
                // again.
                for (GetBrandBean.ResultDataBean brand : brands) {
                    if (brand.name.equals(tvBrand.getText().toString())) {
                        getModelFormServer(brand.id);
                    }
                }
            } else if (in instanceof ModelListBean) {
                models = ((ModelListBean) in).resultData;
            } else if (in instanceof AddCarBean || in instanceof UpUserCarBean) {
                ToastUtils.showToast("保存成功");
                finish();
            }
        }
    }
}
