#!/usr/bin/env python3
"""Stand-in for the app's server: GET answers the app list from APPS_JSON; POST keeps and prints
each click report. Usage: server.py APPS_JSON [PORT]"""
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

clicks = []


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())

    def do_GET(self):
        with open(sys.argv[1]) as f:
            self.answer(json.load(f))

    def do_POST(self):
        form = parse_qs(self.rfile.read(int(self.headers['Content-Length'])).decode())
        clicks.append({'id': int(form['id'][0]), 'status': int(form['status'][0])})
        print('click report', len(clicks), clicks[-1], flush=True)
        self.answer({'data': []})


HTTPServer(('127.0.0.1', int((sys.argv[2:] or [8080])[0])), Handler).serve_forever()
