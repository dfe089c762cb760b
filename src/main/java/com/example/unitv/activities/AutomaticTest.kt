package com.example.unitv.activities

import android.content.Context
import com.example.unitv.utils.DeviceTestManager

/**
 * Blocking: has the trial service create this device's test account and returns its JSON
 * (`username`, `password`, `payUrl`), or null when that fails.
 */
fun fetchAutomaticTestResult(context: Context): String? =
    DeviceTestManager.callTrialService(context, "POST", "create")
