/*
 * Turns a Wavefront obj file and its mtl libraries into drawable parts. readMultiObj reads the
 * file line by line and keeps every v, vt and vn seen so far in shared lists, which later f lines
 * index into; readMtl fills a name-to-material map that usemtl lines look up. addFace splits each
 * f line into triangles and appends them, as flat position, normal and texture-coordinate floats,
 * to the current ObjPart. An mtllib line must come before the usemtl lines that name its
 * materials, since a name not yet in the map gives a part with no material.
 */
package com.veltator.zhihuiyun.gl3.objModel;

import android.content.Context;
import android.graphics.Color;

import com.veltator.zhihuiyun.gl3.util.LoggerConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads a Wavefront obj file (and the mtl library it names) into one ObjPart per object, group
 * or material. Faces are split into triangles; a vertex without texture coordinates gets (0, 0),
 * one without a normal gets its face's normal.
 */
public class ObjReader {

    private static final String TAG = "ObjReader";
    /**
     * Prefix that marks a path inside the app's assets; open strips it before asking the
     * AssetManager.
     */
    private static final String ASSETS = "assets/";

    /**
     * @param file "assets/..." for a file among the app's assets, else a path on the device
     */
    public static ArrayList<ObjPart> readMultiObj(Context context, String file) {
        ArrayList<ObjPart> parts = new ArrayList<>();
        ArrayList<float[]> positions = new ArrayList<>();
        ArrayList<float[]> textures = new ArrayList<>();
        ArrayList<float[]> normals = new ArrayList<>();
        HashMap<String, MtlInfo> materials = new HashMap<>();
        // Folder of the obj file, kept with its trailing slash so mtl and texture names resolve
        // beside it: "assets/models/crane.obj" gives "assets/models/", and a name with no slash
        // gives "".
        String dir = file.substring(0, file.lastIndexOf('/') + 1);
        ObjPart part = null;
        MtlInfo current = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(context, file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A blank line splits into one empty word and falls to default, as does a comment
                // line, whose first word is "#".
                String[] words = line.trim().split("\\s+");
                switch (words[0]) {
                    case "mtllib":
                        readMtl(context, dir, words[1], materials);
                        break;
                    case "v":
                        positions.add(floats(words, 3));
                        break;
                    case "vt":
                        textures.add(floats(words, 2));
                        break;
                    case "vn":
                        normals.add(floats(words, 3));
                        break;
                    case "o":
                    case "g":
                        // A new object or group ends the current part; the next face opens a fresh
                        // part that keeps the last material.
                        part = null;
                        break;
                    case "usemtl":
                        current = materials.get(words.length > 1 ? words[1] : "");
                        // Every usemtl opens a new part, even inside one object, so each part has
                        // a single material; an unknown name gives null, and no colour is set on
                        // the part here.
                        part = newPart(parts, current);
                        break;
                    case "f":
                        if (part == null) {
                            part = newPart(parts, current);
                        }
                        addFace(part, words, positions, textures, normals);
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            // Only IOException is caught, and the parts read before it are still returned; a
            // malformed number or a face index beyond the lists is not caught here and reaches the
            // caller.
            LoggerConfig.LogE(TAG, "cannot read " + file + ": " + e);
        }
        return parts;
    }

    private static InputStream open(Context context, String file) throws IOException {
        if (file.startsWith(ASSETS)) {
            return context.getAssets().open(file.substring(ASSETS.length()));
        }
        return new java.io.FileInputStream(file);
    }

    private static ObjPart newPart(ArrayList<ObjPart> parts, MtlInfo mtl) {
        ObjPart part = new ObjPart();
        part.mtl = mtl;
        if (mtl != null) {
            part.setColor(mtl.Kd_Color);
        }
        parts.add(part);
        return part;
    }

    private static void addFace(ObjPart part, String[] words, ArrayList<float[]> positions,
                                ArrayList<float[]> textures, ArrayList<float[]> normals) {
        int count = words.length - 1;
        float[][] p = new float[count][];
        float[][] t = new float[count][];
        float[][] n = new float[count][];
        for (int i = 0; i < count; i++) {
            String[] idx = words[i + 1].split("/");
            // A corner is written v, v/vt, v//vn or v/vt/vn: a missing or empty vt gives (0, 0),
            // and a missing vn leaves null so the face normal is used below.
            p[i] = positions.get(index(idx[0], positions.size()));
            t[i] = idx.length > 1 && !idx[1].isEmpty() ? textures.get(index(idx[1], textures.size())) : new float[2];
            n[i] = idx.length > 2 && !idx[2].isEmpty() ? normals.get(index(idx[2], normals.size())) : null;
        }
        // The face normal comes from the first three corners only, so every fan triangle of a
        // non-planar polygon shares that one normal.
        float[] faceNormal = normal(p[0], p[1], p[2]);
        // a fan from the first corner: 0-1-2, 0-2-3, ...
        for (int i = 1; i + 1 < count; i++) {
            // Example: "f 1 2 3 4" has count 4 and yields triangles 0-1-2 and 0-2-3, which is 6
            // vertices, 18 position floats, 18 normal floats and 12 texture floats.
            for (int k : new int[]{0, i, i + 1}) {
                for (int c = 0; c < 3; c++) {
                    part.addVert(p[k][c]);
                    part.addVertNorl(n[k] != null ? n[k][c] : faceNormal[c]);
                }
                part.addVertTexture(t[k][0]);
                part.addVertTexture(t[k][1]);
            }
        }
    }

    /**
     * obj indices start at 1; a negative one counts back from the last read.
     */
    private static int index(String word, int size) {
        int i = Integer.parseInt(word);
        // Example with size 8: "1" gives 0, "8" gives 7, and "-1" also gives 7, the vertex read
        // last.
        return i < 0 ? size + i : i - 1;
    }

    private static float[] normal(float[] a, float[] b, float[] c) {
        float ux = b[0] - a[0], uy = b[1] - a[1], uz = b[2] - a[2];
        float vx = c[0] - a[0], vy = c[1] - a[1], vz = c[2] - a[2];
        // Cross product of the two edges from a, so counter-clockwise corners give a normal
        // pointing toward the viewer; a degenerate face of zero length gets straight up, (0, 1,
        // 0).
        float x = uy * vz - uz * vy, y = uz * vx - ux * vz, z = ux * vy - uy * vx;
        float length = (float) Math.sqrt(x * x + y * y + z * z);
        return length == 0 ? new float[]{0, 1, 0} : new float[]{x / length, y / length, z / length};
    }

    private static float[] floats(String[] words, int count) {
        float[] values = new float[count];
        // Values missing from the line stay 0, so "vt 0.5" gives {0.5, 0}; extra values, such as a
        // vertex's w, are ignored.
        for (int i = 0; i < count && i + 1 < words.length; i++) {
            values[i] = Float.parseFloat(words[i + 1]);
        }
        return values;
    }

    private static void readMtl(Context context, String dir, String name, HashMap<String, MtlInfo> materials) {
        MtlInfo mtl = null;
        float alpha = 1f;
        float[] kd = {1f, 1f, 1f};
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(context, dir + name), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] words = line.trim().split("\\s+");
                switch (words[0]) {
                    case "newmtl":
                        mtl = new MtlInfo();
                        mtl.newmtl = words[1];
                        // Each newmtl restarts from opaque white, so a material without Kd or d
                        // does not inherit the previous material's values.
                        alpha = 1f;
                        kd = new float[]{1f, 1f, 1f};
                        materials.put(mtl.newmtl, mtl);
                        break;
                    case "Kd":
                        kd = floats(words, 3);
                        break;
                    case "d":
                        alpha = Float.parseFloat(words[1]);
                        break;
                    case "map_Kd":
                        if (mtl != null) {
                            // The last word is taken as the file name, which skips any map_Kd
                            // options before it; the path is made relative to the obj's folder.
                            mtl.Kd_Texture = dir + words[words.length - 1];
                        }
                        break;
                    default:
                        break;
                }
                if (mtl != null) {
                    // Recomputed after every line of the material, so it ends with the last Kd and
                    // d read: Kd 1 0.5 0 with d 0.5 gives argb(128, 255, 128, 0).
                    mtl.Kd_Color = Color.argb(Math.round(alpha * 255), Math.round(kd[0] * 255),
                            Math.round(kd[1] * 255), Math.round(kd[2] * 255));
                }
            }
        } catch (IOException e) {
            // A failure here is only logged: materials read before it stay in the map, and the obj
            // keeps loading.
            LoggerConfig.LogE(TAG, "cannot read " + dir + name + ": " + e);
        }
    }
}
