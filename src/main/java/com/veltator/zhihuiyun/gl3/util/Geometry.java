package com.veltator.zhihuiyun.gl3.util;

/**
 * Points, rays and spheres for picking what a tap hits.
 */
public class Geometry {

    public static class Point {
        public final float x, y, z;

        public Point(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    public static class Vector {
        public final float x, y, z;

        public Vector(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public float length() {
            return (float) Math.sqrt(x * x + y * y + z * z);
        }

        public Vector crossProduct(Vector other) {
            return new Vector(
                    (y * other.z) - (z * other.y),
                    (z * other.x) - (x * other.z),
                    (x * other.y) - (y * other.x));
        }
    }

    public static class Ray {
        public final Point point;
        public final Vector vector;

        public Ray(Point point, Vector vector) {
            this.point = point;
            this.vector = vector;
        }
    }

    public static class Sphere {
        public final Point center;
        public final float radius;

        public Sphere(Point center, float radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public static Vector vectorBetween(Point from, Point to) {
        return new Vector(to.x - from.x, to.y - from.y, to.z - from.z);
    }

    /**
     * True when the line of the ray passes within the sphere's radius of its center.
     */
    public static boolean intersects(Sphere sphere, Ray ray) {
        // Tests the endless line, so a sphere behind the ray's start also counts. The test is
        // strict: a line that only touches the sphere misses.
        return distanceBetween(sphere.center, ray) < sphere.radius;
    }

    /**
     * Distance from a point to the line of a ray: the area of the triangle that the point makes
     * with two points of the ray, over the length of the ray's vector.
     */
    public static float distanceBetween(Point point, Ray ray) {
        Vector p1ToPoint = vectorBetween(ray.point, point);
        // A second point of the line, one vector length from its start.
        Point end = new Point(ray.point.x + ray.vector.x, ray.point.y + ray.vector.y, ray.point.z + ray.vector.z);
        Vector p2ToPoint = vectorBetween(end, point);
        float areaOfTriangleTimesTwo = p1ToPoint.crossProduct(p2ToPoint).length();
        // A point at (0, 1, 0) and a ray from the origin along (2, 0, 0) give a cross product
        // length of 2 and a distance of 2 / 2 = 1. A zero vector gives 0 / 0 = NaN, and intersects
        // is then false.
        return areaOfTriangleTimesTwo / ray.vector.length();
    }
}
