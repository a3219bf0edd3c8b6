/*
 * Creates the three welcome page fragments; each call returns a new instance, and the factory
 * classes in this package call these methods to fill the activity's fragment fields.
 */
package me.ibrahimsn.applock.ui.welcome;

import me.ibrahimsn.applock.ui.welcome.welcome1.Welcome1Fragment;
import me.ibrahimsn.applock.ui.welcome.welcome2.Welcome2Fragment;
import me.ibrahimsn.applock.ui.welcome.welcome3.Welcome3Fragment;

public class WelcomeModule {

    Welcome1Fragment provideWelcome1Fragment(){
        return new Welcome1Fragment();
    }

    Welcome2Fragment provideWelcome2Fragment(){
        return new Welcome2Fragment();
    }

    Welcome3Fragment provideWelcome3Fragment(){
        return new Welcome3Fragment();
    }

}
