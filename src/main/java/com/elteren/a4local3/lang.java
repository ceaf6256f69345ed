/*
 * Lets the user pick one of three languages. Each button starts MainActivity and appends its
 * choice to taxiLang in local4.db, and MainActivity takes the last row as the current language, so
 * the latest choice wins. The database is opened once in onCreate and closed in onDestroy.
 */
package com.elteren.a4local3;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class lang extends AppCompatActivity {
    Button btn_zulu,btn_ses,btn_eng;
    /**
     * Kept open for the activity's whole lifetime so that the click handlers can insert rows
     * without reopening it.
     */
    SQLiteDatabase db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang);

        btn_eng = findViewById(R.id.btn_english);
        btn_ses = findViewById(R.id.btn_se);
        btn_zulu = findViewById(R.id.btn_zulu);

        SqlLite lang_db = new SqlLite(this);
        db = lang_db.getWritableDatabase();

        // One ContentValues object is shared by all three buttons. Each put replaces the language
        // value, so each insert writes only the pressed button's choice.
        ContentValues cv = new ContentValues();


        btn_eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(lang.this, MainActivity.class);
                startActivity(intent);

                cv.put("language","English");
                db.insert("taxiLang",null,cv);

            }
        });
        btn_zulu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(lang.this, MainActivity.class);
                startActivity(intent);

                cv.put("language","Zulu");
                db.insert("taxiLang",null,cv);

            }
        });
        btn_ses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(lang.this, MainActivity.class);
                startActivity(intent);

                cv.put("language","Sesotho");
                db.insert("taxiLang",null,cv);

            }
        });




    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate; any button press after this point would have
        // no open database to write to.
        db.close();
        super.onDestroy();
    }
}
