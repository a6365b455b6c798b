/*
 * Contract for controllers that fill an activity Intent and report their type.
 */
package app.activity;

import android.content.Intent;

import com.ixridor.sdk.activities.controllers.BaseActivityController$Type;

    public interface ActivityController {

        Intent prepareIntent(Intent intent);

        BaseActivityController$Type getType();
    }
