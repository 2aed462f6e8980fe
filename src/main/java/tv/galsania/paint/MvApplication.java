/*
 * Keeps one StructTypes and one StructHome for the whole life of the application object, so every
 * screen that asks through the getters shares the same data and request state.
 */
package tv.galsania.paint;

import android.app.Application;

import tv.galsania.paint.struct.impl.StructHome;
import tv.galsania.paint.struct.impl.StructTypes;

/**
 * Holds the structs shared by the splash and main screens; each is made on its first get.
 */
public class MvApplication extends Application {

    public StructTypes typesStruct;

    public StructHome homeStruct;

    public StructTypes getTypesStruct() {
        // The null check creates the struct on first use. The public field can also be read
        // directly, and it is still null if no get has run.
        if (typesStruct == null) {
            typesStruct = new StructTypes();
        }
        return typesStruct;
    }

    public StructHome getHomeStruct() {
        if (homeStruct == null) {
            homeStruct = new StructHome();
        }
        return homeStruct;
    }
}
