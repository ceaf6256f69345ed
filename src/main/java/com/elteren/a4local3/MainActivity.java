/*
 * Runs a taxi fare calculator screen. onCreate binds the views, the two SQLite helpers, the
 * history list and the banner ads, then reads the last saved language and hands everything to the
 * static start method. start prefills the last fee, sets the labels in the chosen language and
 * installs the listeners. Calculate checks the inputs, stores the fee, and works out the total,
 * the change and any outstanding-passenger message, then swaps the input panels for the result
 * panel. Done, whose listener Calculate installs, restores the inputs, pushes the result onto the
 * front of the swipe-to-delete history and advances a counter kept in the feedback table. The
 * options menu opens the language picker or the about screen.
 */
package com.elteren.a4local3;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestore;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {


    AdView mAdView;
    AdView EntryAdview;
    ImageView Kudoti_advert;
    TextView fee_heading, amount_heading, pass_heading, driver, changee, info_heading;
    TextView pass_fee_heading_two; TextView pass_two_heading;
    EditText pass_fee_two;
    TextView block_amount; TextView first_amount_textview; TextView second_amount_textview;
    Button decrement_btn, increment_btn;
    CheckBox check_box;
    EditText fee_inp_one, amount_inp_one, pass_inp_one, pass_two;
    Button calc_one;
    TextView error_one;
    ConstraintLayout amount_wrapper_one, fee_wrapper_one, feedback_wrapper_one, info_container;
    TextView info_driver, driver_total_one, change_one, out_one, info_one, info_two, info_three, info_four, info_five;
    Button done_one;
    /**
     * The two history lists are parallel: index i of each describes the same transaction. Every
     * add and remove here, in Done and in the swipe callback, touches both lists at the same
     * index, and any new code must do the same.
     */
    List<String> transaction_change;
    List<String> transaction_description;
    Adapter adapter;
    RecyclerView rcView;

    /**
     * Wires every listener on views the caller has already looked up. The method keeps no state of
     * its own, so each value a listener needs arrives as a parameter and is captured by the
     * anonymous classes. Any language string other than the three known names keeps the English
     * labels.
     */
    public static void start(EditText fee_inp, EditText amount_inp, EditText pass_inp, TextView error, Button calc, Button Done, TextView info_driver, TextView driver_total, TextView change, TextView out, String language, ConstraintLayout fee_wrapper, ConstraintLayout amount_wrapper, ConstraintLayout feedback_wrapper, TextView fee_heading, TextView amount_heading, TextView pass_heading, TextView driver, TextView changee, ConstraintLayout info_container, TextView info_one, TextView info_two, TextView info_three, TextView info_four, TextView info_five, int count, SqlOrder sql_db, SqlLite sql_fee, TextView info_heading, List<String> transaction_description, List<String> transaction_change, Adapter adapter, CheckBox checkBox, EditText pass_inp_two, TextView pass_two_heading, Button decrement_btn, Button increment_btn, TextView block_amount, TextView first_amount_textview, TextView second_amount_textview, EditText pass_two, TextView pass_heading_two) {

        FirebaseFirestore.getInstance();

        // Prefills the fee field with the most recently saved fee, taken from the last row of
        // taxiFee. On a fresh install the table is empty, moveToLast fails, getDouble throws and
        // the catch leaves the field as it was.
        try {
            SQLiteDatabase sql_fee_read = sql_fee.getReadableDatabase();
            Cursor cursor = sql_fee_read.query("taxiFee", new String[]{"fee"}, null, null, null, null, null);
            cursor.moveToLast();
            double past_fee = cursor.getDouble(0);
            cursor.close();
            // The column is text, but getDouble converts it and the double is printed back, so a
            // saved 15 shows as 15.0.
            fee_inp.setText(past_fee + "");
        } catch (Exception e) {

        }
        // Seeds the feedback table of order.db with 0 on every start. This gives Done's read of
        // the last row a value even before the first Done press, and it restarts the counter cycle
        // each time. Rows in this table are only ever appended, never updated or deleted.
        SQLiteDatabase database = sql_db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("value", 0);
        database.insert("feedback", null, cv);


        Languages language_obj = new Languages("English"); //create new language object but initiate it as English
        // Zulu and Sesotho are built with different Languages constructors. Any other string
        // leaves the English object created above.
        if (language.equals("English")) {
            language_obj = new Languages("English");
        } else if (language.equals("Zulu")) {
            language_obj = new Languages("Zulu", 1);
        } else if (language.equals("Sesotho")) {
            language_obj = new Languages("Sesotho", "second");
        }

        // The getter results are concatenated with an empty string so that each one is passed to
        // setText as text.
        fee_heading.setText(language_obj.getFee() + "");
        amount_heading.setText(language_obj.getAmount() + "");
        pass_heading.setText(language_obj.getPassengers() + "");
        driver.setText(language_obj.getZaka() + "");
        changee.setText(language_obj.getChange() + "");
        Done.setText(language_obj.getDone() + "");
        calc.setText(language_obj.getCalculate() + "");
        info_heading.setText(language_obj.getInfo_heading_text());

        checkBox.setText(language_obj.getChecked() + "");
        pass_heading_two.setText(language_obj.getPass_fee_two() + "");
        first_amount_textview.setText(language_obj.getPass_heading_two() + "");

        // Checked means one fee for everyone. The second-fee field, its heading and the block
        // stepper are hidden, and the block count is reset to 0. With a block of 0, the formula in
        // Calculate reduces to fee * pass even if the hidden field still holds a second fee.
        // Unchecking shows all of them again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (!isChecked) {
                    pass_two_heading.setVisibility(View.VISIBLE);
                    pass_inp_two.setVisibility(View.VISIBLE);

                    first_amount_textview.setVisibility(View.VISIBLE);
                    decrement_btn.setVisibility(View.VISIBLE);
                    increment_btn.setVisibility(View.VISIBLE);
                    block_amount.setVisibility(View.VISIBLE);


                }
                if (isChecked) {
                    pass_two_heading.setVisibility(View.GONE);
                    pass_inp_two.setVisibility(View.GONE);
                    first_amount_textview.setVisibility(View.GONE);
                    decrement_btn.setVisibility(View.GONE);
                    increment_btn.setVisibility(View.GONE);
                    block_amount.setVisibility(View.GONE);
                    block_amount.setText("0");

                }

            }
        });
        increment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The block count is capped at the passenger count. An empty passenger field
                // counts as 0, so the block count stays where it is.
                int amount = Integer.parseInt(block_amount.getText().toString());
                int amount_passengers = pass_inp.getText().toString().equals("") ? 0 : Integer.parseInt(pass_inp.getText().toString());

                // For example, with 3 passengers, repeated presses take the count from 0 to 1, 2
                // and 3, then leave it at 3.
                if (amount < amount_passengers){
                    amount = amount + 1;
                    block_amount.setText(amount+"");
                }


            }
        });
        decrement_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int amount = Integer.parseInt(block_amount.getText().toString());

                // The count never drops below 0, which matches the passenger cap on the increment
                // side.
                if (amount != 0) {
                    amount = amount - 1;
                    block_amount.setText(amount+"");
                }


            }
        });
        // The language object is rebuilt on each press because the outer language_obj is
        // reassigned. That makes it not effectively final, so an anonymous class cannot capture
        // it.
        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Hides the info panel while a result is on screen; Done shows it again.
                info_container.setVisibility(View.GONE);

                Languages language_obj = new Languages("English"); //create new language object but initiate it as English
                if (language.equals("English")) {
                    language_obj = new Languages("English");
                } else if (language.equals("Zulu")) {
                    language_obj = new Languages("Zulu", 1);
                } else if (language.equals("Sesotho")) {
                    language_obj = new Languages("Sesotho", "second");
                }


                String fee_inputted = fee_inp.getText().toString();
                String fee_extra = pass_two.getText().toString();
                String amount_inputted = amount_inp.getText().toString();
                String passengers_inputted = pass_inp.getText().toString();
                // The block count is read from the stepper's text, not from an input field.
                String passengers_inputted_two = block_amount.getText().toString();


                // The second fee may be blank and then counts as 0, but fee, amount and passengers
                // are required. A blank one shows the localized error and skips the rest,
                // including the fee save.
                if (fee_inputted.equals("") || amount_inputted.equals("") || passengers_inputted.equals("")) {

                    error.setVisibility(View.VISIBLE);
                    error.setText(language_obj.getMsg2());
                } else {

                    // Every Calculate press with all inputs filled appends the fee, so the next
                    // start prefills the most recent one.
                    SQLiteDatabase sql_fee_write = sql_fee.getWritableDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("fee", Double.parseDouble(fee_inp.getText() + "")); //assign the new value of fee
                    sql_fee_write.insert("taxiFee", null, cv); //insert into the phone

                    // Each money value is rounded to cents with Math.round(x * 100) / 100. For
                    // example, 12.3456 becomes 1234.56, rounds to 1235 and gives 12.35.
                    double fee = (double) Math.round(Double.parseDouble(fee_inputted) * 100) / 100;
                    double fee_extra_value = fee_extra.equals("") ? 0 : (double) Math.round(Double.parseDouble(fee_extra) * 100) / 100;
                    double amount = (double) Math.round(Double.parseDouble(amount_inputted) * 100) / 100;
                    int pass = Integer.parseInt(passengers_inputted);
                    // The block count is clamped to the passenger total so that the pass -
                    // block_passengers term never goes negative. The passenger field can be
                    // lowered after the stepper was raised; for example, a block of 5 with 3
                    // passengers counts as 3.
                    int block_passengers = Math.min(Integer.parseInt(passengers_inputted_two), pass);
                    double total_fee = 0;
                    // With a second fee of 0, every passenger pays the base fee. Otherwise
                    // the block_passengers pay the second fee and the rest pay the base fee.
                    // For example, fee 15, second fee 20, 4 passengers and a block of 1 gives 20 +
                    // 3 * 15 = 65.
                    if(fee_extra_value == 0){
                        total_fee = fee * pass;
                    }else {
                        if(fee_extra_value != 0){
                            total_fee = (block_passengers * fee_extra_value) + ((pass - block_passengers) * fee);

                        }
                    }
                    // Rounds again so that floating-point noise from the products, such as 3 * 0.1
                    // giving 0.30000000000000004, does not reach the displayed total or change.
                    total_fee = (double) Math.round(total_fee * 100) / 100;
                    // A negative change means the amount paid falls short of the total.
                    double change_temp = (double) Math.round((amount - total_fee) * 100) / 100;


                    // Swaps the input panels for the result panel; Done swaps them back.
                    fee_wrapper.setVisibility(View.GONE);
                    amount_wrapper.setVisibility(View.GONE);
                    feedback_wrapper.setVisibility(View.VISIBLE);

                    // pass_two is the second-fee field, which is hidden while the checkbox is
                    // checked. With one fee for everyone, a shortfall that is an exact multiple of
                    // the fee is reported as that many unpaid passengers. For example, fee 15, 4
                    // passengers and amount 30 give a total of 60 and change of -30. temp is -15
                    // and -30 % -15 is 0, so passengersOut is 2 and the message at index 1 is
                    // shown.
                    if (amount < total_fee && pass_two.getVisibility() == View.GONE) {
                        out.setVisibility(View.VISIBLE);
                        double temp = -1 * fee;
                        if (change_temp % temp == 0) {
                            int passengersOut = (int) (change_temp / temp);
                            // The five messages cover 1 to 5 unpaid passengers. passengersOut is
                            // at least 1 here because the change is negative and temp is negative.
                            // Larger counts, and shortfalls that are not whole fares, fall back to
                            // the general outstanding message.
                            if (passengersOut <=5){
                                String[] outlength = {language_obj.getPass(), language_obj.getPass2(), language_obj.getPass3(), language_obj.getPass4(), language_obj.getPass5()};
                                out.setText(outlength[passengersOut - 1]+"");
                            }else if (passengersOut > 5){
                                out.setText(language_obj.getOutstanding()+"");
                            }

                        }else {
                            out.setText(language_obj.getOutstanding() + "");
                        }
                    } else if(amount < total_fee && pass_two.getVisibility() == View.VISIBLE){
                        out.setText(language_obj.getOutstanding()+"");
                    }
                    else if (amount >= total_fee) {
                        // Clears the message so that an earlier shortfall does not stay on screen
                        // after a fully paid calculation.
                        out.setText("");
                    }
                    // These results are written even after a shortfall, so the change shows as a
                    // negative amount, for example R-30.0.
                    info_driver.setText("R" + amount + " " + language_obj.getForr() + " " + pass);
                    driver_total.setText("R" + total_fee);
                    change.setText("R" + change_temp);

                }

                // This is inside the Calculate handler, so each press replaces Done's listener,
                // because setOnClickListener keeps only one. The listener is installed even when
                // validation failed.
                Done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        fee_wrapper.setVisibility(View.VISIBLE);
                        amount_wrapper.setVisibility(View.VISIBLE);
                        feedback_wrapper.setVisibility(View.GONE);

                        int counter = 0;

                        // Reads the last feedback row as the counter. start seeded a row, so the
                        // table is never empty when this runs.
                        try {

                            info_container.setVisibility(View.VISIBLE);
                            SQLiteDatabase database1 = sql_db.getReadableDatabase();

                            Cursor cursor = database1.query("feedback", new String[]{"value"}, null, null, null, null, null);
                            cursor.moveToLast();

                            counter = cursor.getInt(0);
                            cursor.close();

                            // The newest transaction goes to index 0 of both lists, and the
                            // adapter is told of a single insert there, so the history shows the
                            // most recent entry first. The change line joins the localized change
                            // label and the displayed amount with " = ".
                            transaction_description.add(0, info_driver.getText() + "");
                            transaction_change.add(0, changee.getText() + " = " + change.getText());
                            adapter.notifyItemInserted(0);

                        } catch (ArrayIndexOutOfBoundsException e) {

                            System.out.println("Error 105");
                        } finally {

                            // The finally block runs even if the read throws, and the counter then
                            // advances from 0. Starting from the seeded 0, successive Done presses
                            // store 1, 2, 3, 4, 0, 1 and so on, each as a new row whose last value
                            // the next press reads.
                            SQLiteDatabase database1 = sql_db.getWritableDatabase();
                            // the counter wraps back to 0 once it reaches 4
                            if (counter < 4) {
                                counter++;
                            } else {
                                counter = 0;
                            }
                            System.out.println("Value is " + counter);
                            ContentValues cv = new ContentValues();
                            cv.put("value", counter);
                            database1.insert("feedback", null, cv);


                        }


                    }
                });

            }


        });

    }

    /**
     * Every view must be looked up after setContentView. start is called last because it captures
     * all of these fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        pass_fee_heading_two = findViewById(R.id.passenger_two_heading);
        pass_fee_two = findViewById(R.id.passenger_fee_two);
        decrement_btn = findViewById(R.id.decrement);
        increment_btn = findViewById(R.id.increment);
        block_amount = findViewById(R.id.block_amount);
        first_amount_textview = findViewById(R.id.first_fee_amount_textview);
        second_amount_textview = findViewById(R.id.second_amount_textview);
        check_box = findViewById(R.id.checkBox);

        // pass_two and pass_fee_two are bound to the same view, and so are pass_two_heading and
        // pass_fee_heading_two. start therefore receives this one second-fee field and its heading
        // under several parameter names.
        pass_two = findViewById(R.id.passenger_fee_two);
        pass_two_heading = findViewById(R.id.passenger_two_heading);



        fee_inp_one = findViewById(R.id.fee_input);
        amount_inp_one = findViewById(R.id.amount_input);
        pass_inp_one = findViewById(R.id.pass_input);

        calc_one = findViewById(R.id.calc);

        error_one = findViewById(R.id.error);

        amount_wrapper_one = findViewById(R.id.amount_wrapper);
        fee_wrapper_one = findViewById(R.id.fee_wrapper);
        feedback_wrapper_one = findViewById(R.id.feedback_wrapper);

        info_driver = findViewById(R.id.info);
        driver_total_one = findViewById(R.id.driver_total);
        change_one = findViewById(R.id.change);
        out_one = findViewById(R.id.out);

        done_one = findViewById(R.id.Done);

        fee_heading = findViewById(R.id.fee_heading);
        amount_heading = findViewById(R.id.amount_heading);
        pass_heading = findViewById(R.id.pass_heading);
        driver = findViewById(R.id.driver);
        changee = findViewById(R.id.changee);
        info_container = findViewById(R.id.info_container);
        info_heading = findViewById(R.id.info_heading);

        // Two separate database files are used: SqlOrder holds the feedback counter, and SqlLite
        // holds the saved fees and the chosen language.
        SqlOrder sql_db = new SqlOrder(this);
        SqlLite sql_fee = new SqlLite(this);
        transaction_change = new ArrayList<>();
        transaction_description = new ArrayList<>();

        // The same two list objects are later handed to start and are changed by both Done and the
        // swipe callback.
        adapter = new Adapter(transaction_description, transaction_change);
        rcView = findViewById(R.id.Testing);
        rcView.setLayoutManager(new LinearLayoutManager(this));
        rcView.setAdapter(adapter);

        // The completion callback does nothing, and the two ad requests below are sent without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest Adbanner = new AdRequest.Builder().build();
        mAdView.loadAd(Adbanner);

        EntryAdview = findViewById(R.id.EntryadView);
        AdRequest AdEntry = new AdRequest.Builder().build();
        EntryAdview.loadAd(AdEntry);


        new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);


        // A left swipe deletes a history entry. Drag is disabled with drag flags of 0, and onMove
        // refuses any move.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            // These hold the last removed pair so that the Snackbar's undo action can put it back.
            String change_undo;
            String description_undo;

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {


                final int position = viewHolder.getAdapterPosition();

                // Both strings are read before removal, and both lists are trimmed at the same
                // index to keep them parallel.
                change_undo = transaction_change.get(position);
                description_undo = transaction_description.get(position);
                adapter.notifyItemRemoved(position);
                transaction_change.remove(position);
                transaction_description.remove(position);


                // The Snackbar shows the removed description. Undo reinserts both strings at the
                // old position and reports the insert to the adapter.
                Snackbar.make(rcView, description_undo, Snackbar.LENGTH_LONG)
                        .setAction("undo", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                transaction_description.add(position, description_undo);
                                transaction_change.add(position, change_undo);
                                adapter.notifyItemInserted(position);


                            }
                        }).show();
            }


            // Draws the default swipe movement, then paints the primary colour and a delete icon
            // behind a row being swiped left.
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                        .addSwipeLeftBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary))
                        .addSwipeLeftActionIcon(R.drawable.ic_delete_black_24dp)
                        .create()
                        .decorate();


            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(rcView);

        // The language is the last row of taxiLang, which the lang screen appends to. If the read
        // fails, for example on an empty table before any choice has been made, the catch calls
        // start with English instead.
        SQLiteDatabase lang_db_read;
        String language = null;
        try {
            SqlLite lang_db = new SqlLite(this);
            lang_db_read = lang_db.getReadableDatabase();
            Cursor cursor = lang_db_read.query("taxiLang", new String[]{"language"}, null, null, null, null, null);
            cursor.moveToLast();
            language = cursor.getString(0);
            cursor.close();

            start(fee_inp_one, amount_inp_one, pass_inp_one, error_one, calc_one, done_one, info_driver, driver_total_one, change_one, out_one, language, fee_wrapper_one, amount_wrapper_one, feedback_wrapper_one, fee_heading, amount_heading, pass_heading, driver, changee, info_container, info_one, info_two, info_three,info_four,info_five, -1, sql_db, sql_fee, info_heading, transaction_description, transaction_change, adapter,check_box,pass_two,pass_two_heading,decrement_btn, increment_btn, block_amount, first_amount_textview, second_amount_textview, pass_fee_two, pass_two_heading);

        } catch (Exception e) {
            start(fee_inp_one, amount_inp_one, pass_inp_one, error_one, calc_one, done_one, info_driver, driver_total_one, change_one, out_one, "English", fee_wrapper_one, amount_wrapper_one, feedback_wrapper_one, fee_heading, amount_heading, pass_heading, driver, changee, info_container, info_one, info_two, info_three,info_four,info_five, -1, sql_db, sql_fee, info_heading, transaction_description, transaction_change, adapter,check_box,pass_two,pass_two_heading,decrement_btn, increment_btn, block_amount, first_amount_textview, second_amount_textview, pass_fee_two, pass_two_heading);

        }


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Every item returns true. Only the language and about ids open a screen, each on top of this
     * one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.language:
                Intent language_clicked = new Intent(this,lang.class);
                startActivity(language_clicked);
                break;
            case R.id.about:
                Intent about_activity = new Intent(this,About.class);
                startActivity(about_activity);
            break;

        }
        return true;
    }

}
