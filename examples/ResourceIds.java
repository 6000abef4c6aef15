// Finds resource ids of com.mirato.app by type and name, as code of the app does through R's nested classes.
// Run after the build: java -cp target/classes examples/ResourceIds.java layout crop string app_name
public class ResourceIds {
    public static void main(String[] args) {
        // Args are read as type/name pairs; an unpaired last arg is skipped.
        for (int i = 0; i + 1 < args.length; i += 2) {
            String type = args[i], name = args[i + 1];
            try {
                // Nested classes load by binary name with "$"; getInt(null) reads a static field.
                int id = Class.forName("com.mirato.app.R$" + type).getField(name).getInt(null);
                System.out.printf("%s/%s = 0x%08x%n", type, name, id);
            } catch (ReflectiveOperationException | IllegalArgumentException e) { // absent, or an int[] styleable set
                System.out.printf("%s/%s: no such resource%n", type, name);
            }
        }
    }
}
