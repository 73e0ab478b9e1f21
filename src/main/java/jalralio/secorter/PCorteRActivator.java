/*
 * Registers PCorteR through LazyElement.registerService with the OSGi bundle context when the
 * bundle starts, and stop does nothing.
 */
package jalralio.secorter;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import jalralio.selemento.LazyElement;

public class PCorteRActivator implements BundleActivator {

    public void start(BundleContext context) throws Exception {
        LazyElement.registerService(context, PCorteR.class);
    }

    public void stop(BundleContext context) throws Exception {
        
    }

}
