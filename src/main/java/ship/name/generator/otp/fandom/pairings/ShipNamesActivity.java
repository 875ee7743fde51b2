/*
 * Fills a plain text list from ShipNameStore. A tap starts NameActivity, copying k1 and k2 from
 * this screen's own launching intent and putting the tapped name under k4. No k0 id is sent, which
 * MyShipsTest shows being passed when a saved ship is reopened.
 */
package ship.name.generator.otp.fandom.pairings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import util.ShipNameStore;

/**
 * Lists the names MainActivity generated. A tapped name opens NameActivity as a new ship, with the
 * two character names passed on under k1 and k2.
 */
public class ShipNamesActivity extends BaseActivity {

    @Override
    int getLayoutResource() {
        return R.layout.activity_ship_names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView listView = findViewById(R.id.ship_name_list);
        // The list is read once at creation. store later swaps in a new list object, so this
        // adapter keeps showing the old names until the screen is recreated.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                ShipNameStore.getNames()));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, NameActivity.class);
            intent.putExtra("k1", getIntent().getStringExtra("k1"));
            intent.putExtra("k2", getIntent().getStringExtra("k2"));
            // The adapter holds Strings, so the tapped item is the name itself.
            intent.putExtra("k4", (String) parent.getItemAtPosition(position));
            startActivity(intent);
        });
    }
}
