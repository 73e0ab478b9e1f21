// Stand-in for the host's bundle jalralio.selemento: registers the panel.
package jalralio.selemento;

import org.osgi.framework.BundleContext;

public class LazyElement {

    public static void registerService(BundleContext context, Class<? extends PanelElement> clase) throws Exception {
        context.registerService(PanelElement.class, clase.getDeclaredConstructor().newInstance(), null);
    }
}
