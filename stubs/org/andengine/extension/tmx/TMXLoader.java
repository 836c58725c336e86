// Stand-in for AndEngine's TMXLoader: reads a Tiled .tmx map from the assets with the platform DOM
// parser into layers (csv tile data only; the tiles are counted, not kept) and object groups with
// their properties and objects. No tileset is loaded.
package org.andengine.extension.tmx;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.function.BiFunction;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import android.content.res.AssetManager;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class TMXLoader {
    private final AssetManager mAssetManager;

    /**
     * This stub ignores the texture and vertex buffer managers; AndEngine uses them to load the
     * tilesets' textures and to build each layer's vertex buffer.
     */
    public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        mAssetManager = pAssetManager;
    }

    public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
        try (InputStream inputStream = mAssetManager.open(pAssetPath)) {
            return load(inputStream);
        } catch (final IOException e) {
            throw new TMXLoadException("Could not read TMX asset " + pAssetPath, e);
        }
    }

    static TMXTiledMap load(final InputStream pInputStream) throws TMXLoadException, IOException {
        final Element map;
        try {
            map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pInputStream).getDocumentElement();
        } catch (final ParserConfigurationException | SAXException e) {
            throw new TMXLoadException("Malformed TMX map", e);
        }
        if (!"map".equals(map.getTagName())) {
            throw new TMXLoadException("Not a TMX map: root element is <" + map.getTagName() + ">");
        }
        try {
            final int tileWidth = Integer.parseInt(map.getAttribute("tilewidth"));
            final int tileHeight = Integer.parseInt(map.getAttribute("tileheight"));
            final ArrayList<TMXLayer> layers = new ArrayList<TMXLayer>();
            for (final Element layer : children(map, "layer")) {
                layers.add(readLayer(layer, tileWidth, tileHeight));
            }
            final ArrayList<TMXObjectGroup> objectGroups = new ArrayList<TMXObjectGroup>();
            for (final Element objectGroup : children(map, "objectgroup")) {
                final ArrayList<TMXObject> objects = new ArrayList<TMXObject>();
                for (final Element object : children(objectGroup, "object")) {
                    objects.add(new TMXObject(number(object, "x"), number(object, "y"), number(object, "width"), number(object, "height"),
                            properties(object, TMXObjectProperty::new)));
                }
                objectGroups.add(new TMXObjectGroup(properties(objectGroup, TMXObjectGroupProperty::new), objects));
            }
            return new TMXTiledMap(layers, objectGroups);
        } catch (final NumberFormatException e) {
            throw new TMXLoadException("Bad number in TMX map", e);
        }
    }

    private static TMXLayer readLayer(final Element pLayer, final int pTileWidth, final int pTileHeight) throws TMXLoadException {
        final String name = pLayer.getAttribute("name");
        final int columns = Integer.parseInt(pLayer.getAttribute("width"));
        final int rows = Integer.parseInt(pLayer.getAttribute("height"));
        final ArrayList<Element> data = children(pLayer, "data");
        if (data.isEmpty() || !"csv".equals(data.get(0).getAttribute("encoding"))) {
            throw new TMXLoadException("TMX layer '" + name + "': only <data encoding=\"csv\"> is supported");
        }
        final String text = data.get(0).getTextContent().trim();
        final String[] cells = text.isEmpty() ? new String[0] : text.split("\\s*,\\s*");
        if (cells.length != columns * rows) {
            throw new TMXLoadException("TMX layer '" + name + "': " + cells.length + " tiles for " + columns + "x" + rows);
        }
        return new TMXLayer(columns, rows, pTileWidth, pTileHeight);
    }

    private static <T extends TMXProperty> ArrayList<T> properties(final Element pOwner, final BiFunction<String, String, T> pFactory) {
        final ArrayList<T> result = new ArrayList<T>();
        for (final Element properties : children(pOwner, "properties")) {
            for (final Element property : children(properties, "property")) {
                final String value = property.hasAttribute("value") ? property.getAttribute("value") : property.getTextContent();
                result.add(pFactory.apply(property.getAttribute("name"), value));
            }
        }
        return result;
    }

    /** An attribute as a whole number (Tiled may write fractions), 0 when absent. */
    private static int number(final Element pElement, final String pAttribute) {
        final String value = pElement.getAttribute(pAttribute);
        return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
    }

    private static ArrayList<Element> children(final Element pParent, final String pTagName) {
        final ArrayList<Element> result = new ArrayList<Element>();
        for (Node node = pParent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE && pTagName.equals(node.getNodeName())) {
                result.add((Element) node);
            }
        }
        return result;
    }
}
