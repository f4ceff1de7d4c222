/*
 * Sends a task request for the campaign shown in a GigDetailsFragment, reading campType, campId
 * and prefs from that fragment. An "APP" type posts through AppTaskRequest and a "FORM" type
 * through FormTaskRequest. Both use the same endpoint and a body naming the user, token, type and
 * campaign; any other type does nothing.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

class RequestTaskClickListener implements View.OnClickListener{
    final GigDetailsFragment fragment;

    RequestTaskClickListener(GigDetailsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // campType must be non-null, since equals is called on it.
        if (fragment.campType.equals("APP")) {
            StringBuffer data=new StringBuffer().append("registerUserMaster.registerId="+fragment.prefs.getString("registerId","registerId"))
                    .append("&registerUserMaster.authenticationToken="+fragment.prefs.getString("authenticationToken","authenticationToken"))
                    .append("&campType=APP")
                    .append("&campId="+fragment.campId);
            // With id 7, token abc and campId 12 this gives "'7''abc''APP''12'".
            StringBuffer input=new StringBuffer().append("'"+fragment.prefs.getString("registerId","registerId")+"'")
                    .append("'"+fragment.prefs.getString("authenticationToken","authenticationToken")+"'")
                    .append("'APP'")
                    .append("'"+fragment.campId+"'");
            new AppTaskRequest(fragment).execute(new String[]{"https://backend.example/a/requestForTask",data.toString(),input.toString()});

        }
        else if (fragment.campType.equals("FORM")) {
            StringBuffer data=new StringBuffer().append("registerUserMaster.registerId="+fragment.prefs.getString("registerId","registerId"))
                    .append("&registerUserMaster.authenticationToken="+fragment.prefs.getString("authenticationToken","authenticationToken"))
                    .append("&campType=FORM")
                    .append("&campId="+fragment.campId);
            StringBuffer input=new StringBuffer().append("'"+fragment.prefs.getString("registerId","registerId")+"'")
                    .append("'"+fragment.prefs.getString("authenticationToken","authenticationToken")+"'")
                    .append("'FORM'")
                    .append("'"+fragment.campId+"'");
            // The two branches differ only in the type string and the task class, which decides
            // how the redirect is opened.
            new FormTaskRequest(fragment).execute(new String[]{"https://backend.example/a/requestForTask", data.toString(), input.toString()});
        }

    }
}
