/*
 * Shows the main screen by inflating its layout through view binding and making the binding's root
 * the content view.
 */
package com.example.unitv.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.unitv.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
