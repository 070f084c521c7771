/*
 * The screen keeps two parallel lists: addresses holds the data and adapter holds the shown text,
 * and showAddresses refills both together so a list position indexes the same entry in each. It
 * opens on the stored history; a non-empty search replaces the list with geocoder results, and a
 * tap on any row records that address and closes the screen. Callers pass the current address
 * through start; when none is passed, the current-address text is left unset.
 */
package com.syrelio.driver.module.order.address;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynemex.utils.RxUtil;
import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.vo.AddressVO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

/**
 * 更改目的地: the driver picks a new destination from the address history (or a search by name);
 * it goes back to the ongoing screen as MapEvent 204 and becomes the newest history entry.
 */
public class ChangeAddrActivity extends BaseActivity {

    /**
     * The AddressVO travels as a Serializable extra under "ADDRESS", and onCreate reads it back
     * under the same key.
     */
    public static void start(Context context, AddressVO current) {
        Intent intent = new Intent(context, ChangeAddrActivity.class);
        intent.putExtra("ADDRESS", current);
        context.startActivity(intent);
    }

    HeadView mHeadView;
    TextView mTvCurrent;
    EditText mEtSearch;
    ListView mListAddress;

    ArrayAdapter<String> adapter;
    /**
     * Kept in step with adapter: row i of the list view is addresses.get(i).
     */
    final List<AddressVO> addresses = new ArrayList<>();
    /**
     * The running geocoder lookup, if any; onDestroy unsubscribes it so results do not arrive
     * after the activity is gone.
     */
    Subscription search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_address);
        mHeadView = findViewById(R.id.head_view);
        mTvCurrent = findViewById(R.id.tv_current);
        mEtSearch = findViewById(R.id.et_search);
        mListAddress = findViewById(R.id.list_address);

        AddressVO current = (AddressVO) getIntent().getSerializableExtra("ADDRESS");
        if (current != null) {
            mTvCurrent.setText(getString(R.string.order_address_current, current.getAddress()));
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mListAddress.setAdapter(adapter);
        mListAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on addresses and the adapter having the same order, which showAddresses
                // maintains.
                choose(addresses.get(position));
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces counts as empty and search returns
                // without a lookup.
                search(mEtSearch.getText().toString().trim());
            }
        });
        showAddresses(getAppComponent().getUserRepository().getHistoryAddr());
    }

    @Override
    protected void onDestroy() {
        if (search != null) {
            search.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Replaces both lists at once; for example, an entry with address "A" and detail "B" shows as
     * "A\nB", while an empty detail shows just "A".
     */
    void showAddresses(List<AddressVO> list) {
        addresses.clear();
        addresses.addAll(list);
        adapter.clear();
        for (AddressVO address : list) {
            adapter.add(TextUtils.isEmpty(address.getAddressDetail()) ? address.getAddress()
                    : address.getAddress() + "\n" + address.getAddressDetail());
        }
    }

    /**
     * Looks the name up with the platform geocoder, off the main thread.
     */
    void search(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Geocoder geocoder = new Geocoder(this);
        // At most 10 matches are requested; any error from the geocoder, such as an I/O failure,
        // shows the none-found toast and leaves the list unchanged.
        search = Observable.fromCallable(() -> geocoder.getFromLocationName(name, 10))
                .compose(RxUtil.<List<Address>>applySchedulers())
                .subscribe(this::showFound, e -> toast(R.string.order_address_none));
    }

    private void showFound(List<Address> found) {
        List<AddressVO> list = new ArrayList<>();
        for (Address a : found) {
            AddressVO address = new AddressVO();
            // The feature name titles the row when present; otherwise the first address line does,
            // and since that line is also the detail, title and detail are then the same text.
            address.setAddress(TextUtils.isEmpty(a.getFeatureName()) ? a.getAddressLine(0) : a.getFeatureName());
            address.setAddressDetail(a.getAddressLine(0));
            address.setLat(a.getLatitude());
            address.setLng(a.getLongitude());
            list.add(address);
        }
        // An empty result still reaches showAddresses, which clears the list, so the old entries
        // disappear along with the toast.
        if (list.isEmpty()) {
            toast(R.string.order_address_none);
        }
        showAddresses(list);
    }

    /**
     * The chosen address replaces its older copies in the history and goes to the ongoing screen.
     */
    void choose(AddressVO address) {
        // Matching is by address text, not coordinates; deleting the chosen object itself before
        // save covers the case where it came from the history.
        for (AddressVO old : getAppComponent().getUserRepository().getHistoryAddr()) {
            if (TextUtils.equals(old.getAddress(), address.getAddress())) {
                old.delete();
            }
        }
        address.delete();
        address.save();
        // The event is posted before finish, so a subscriber on the default bus receives the
        // address as this screen closes.
        EventBus.getDefault().post(new MapEvent(204, address));
        finish();
    }
}
